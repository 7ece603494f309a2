/*
 * Runs one of two deferred jobs, chosen by taskType, on a target and two untyped arguments. Type 0
 * sends an install event through RemoteEventService once per application id, then stores the send
 * time in shared preferences as a marker. Type 1 passes a login result Bundle to a LoginHandler
 * and completes the request either way. The caller must supply objects of the types the chosen
 * case casts to, or run throws ClassCastException. Any other type throws.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import collections.EmptyItems;

import login.LoginHandler;
import login.LoginSession;

import sdk.SdkException;

import safety.CrashGuard;

import tasks.TaskTarget;

public final class TaskRunner implements Runnable {
    public final Object first;
    public final Object second;
    public final int taskType;
    public final Object target;

    /**
     * Parameters come in the order target, first, second, taskType, which differs from the field
     * order.
     */
    public TaskRunner(Object target, Object first, Object second, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    // The task type selects which deferred action this runnable performs.
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0: {
                Context context = (Context) this.target;
                String preferencesName = (String) this.first;
                String applicationId = (String) this.second;
                if (!CrashGuard.isCrashing(PurchaseEventUtils.class)) {
                    try {
                        // Mode 0 is private mode, so the file is visible only to this app.
                        SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, 0);
                        // The application id is part of the key, so each id gets its own marker.
                        String pingKey = "pingForOnDevice" + applicationId;
                        // The install event is sent only once per application id.
                        if (sharedPreferences.getLong(pingKey, 0L) == 0L) {
                            RemoteEventService service = RemoteEventService.INSTANCE;
                            if (!CrashGuard.isCrashing(RemoteEventService.class)) {
                                try {
                                    RemoteEventService.INSTANCE.sendEvents(RemoteEventService.EventType.MOBILE_APP_INSTALL, applicationId, EmptyItems.INSTANCE);
                                } catch (Throwable sendError) {
                                    CrashGuard.handle(RemoteEventService.class, sendError);
                                }
                            }
                            // The marker is written even when the send threw or RemoteEventService
                            // was flagged as crashing. A failed install event is therefore not
                            // sent again on a later run.
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putLong(pingKey, System.currentTimeMillis());
                            editor.apply();
                        }
                    } catch (Throwable error) {
                        CrashGuard.handle(PurchaseEventUtils.class, error);
                    }
                }
                return;
            }
            case 1: {
                LoginHandler handler = (LoginHandler) this.target;
                LoginSession.LoginRequest request = (LoginSession.LoginRequest) this.first;
                Bundle values = (Bundle) this.second;
                try {
                    // If processValues throws SdkException, complete runs with null values and the
                    // exception instead. The request is completed on both paths.
                    handler.processValues(values, request);
                    handler.complete(request, values, null);
                } catch (SdkException exception) {
                    handler.complete(request, null, exception);
                }
                return;
            }
            default:
                ((TaskTarget) this.target).getClass();
                throw null;
        }
    }
}
