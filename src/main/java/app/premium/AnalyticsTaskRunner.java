package app.premium;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

import attribution.AttributionInfo;
import attribution.DeviceUtils;
import checks.NullChecks;
import crashguard.CrashGuard;
import indexing.AppIndexingManager;
import indexing.ViewIndexer;
import sdk.ApiRequest;
import sdk.SdkState;
import sensitive.SensitiveViewFilter;
import views.ViewHelper;
import viewtracking.ViewHierarchy;
import viewtracking.ViewObserver;
import viewtracking.ViewTracker;

/**
 * taskType picks the job and target's type: 0 expects a PremiumBaseActivity, 1 a String path
 * prefix, and anything else a ViewObserver.
 */
public final class AnalyticsTaskRunner implements Runnable {
    public final Object target;
    public final int taskType;

    public AnalyticsTaskRunner(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        boolean indexingEnabled = true;
        switch (taskType) {
            case 0: {
                PremiumBaseActivity activity = (PremiumBaseActivity) this.target;
                NullChecks.checkParameter(activity, "this$0");
                activity.onPurchaseResult(false, Boolean.TRUE);
                return;
            }
            case 1: {
                // target becomes the path prefix, so "123" builds the request path
                // "123/app_indexing_session".
                String str = (String) this.target;
                AppIndexingManager manager = AppIndexingManager.INSTANCE;
                String disabledFlag = "0";
                // When CrashGuard has disabled AppIndexingManager, the whole check is skipped. The
                // enabled flag and isCheckingSession then stay as they were.
                if (!CrashGuard.isDisabled(AppIndexingManager.class)) {
                    try {
                        Bundle bundle = new Bundle();
                        Context context = SdkState.getApplicationContext();
                        AttributionInfo cachedInfo = AttributionInfo.cachedInfo;
                        AttributionInfo info = AttributionInfo.Companion.from(context);
                        // extinfo is positional: model, attribution id, "0", the ViewHelper flag,
                        // then locale. A missing model or attribution id becomes "", so later
                        // entries keep their positions.
                        JSONArray extInfo = new JSONArray();
                        String model = Build.MODEL;
                        extInfo.put(model == null ? "" : model);
                        if ((info == null ? null : info.getAttributionId()) != null) {
                            extInfo.put(info.getAttributionId());
                        } else {
                            extInfo.put("");
                        }
                        extInfo.put("0");
                        extInfo.put(ViewHelper.isEnabled() ? "1" : disabledFlag);
                        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
                        Locale locale = null;
                        // Any exception while reading the configuration locale is dropped, and the
                        // JVM default locale is used instead.
                        try {
                            locale = SdkState.getApplicationContext().getResources().getConfiguration().locale;
                        } catch (Exception e) {
                        }
                        if (locale == null) {
                            locale = Locale.getDefault();
                            NullChecks.checkExpression(locale, "getDefault()");
                        }
                        // Sent as language_country, e.g. "en_US". A locale with no country gives
                        // "en_".
                        extInfo.put(locale.getLanguage() + "_" + locale.getCountry());
                        String jsonArray = extInfo.toString();
                        NullChecks.checkExpression(jsonArray, "extInfoArray.toString()");
                        bundle.putString("device_session_id", AppIndexingManager.getDeviceSessionId());
                        bundle.putString("extinfo", jsonArray);
                        String tag = ApiRequest.TAG;
                        // Locale.US keeps the path format independent of the device locale.
                        String format = String.format(Locale.US, "%s/app_indexing_session",
                                Arrays.copyOf(new Object[]{str}, 1));
                        NullChecks.checkExpression(format, "java.lang.String.format(locale, format, *args)");
                        JSONObject jSONObject = ApiRequest.Companion.create(format, bundle, null).execute().json;
                        AtomicBoolean atomicBoolean = AppIndexingManager.isAppIndexingEnabled;
                        // Indexing is on only if the response parsed and has
                        // is_app_indexing_enabled set to true. A null body or a missing key turns
                        // it off.
                        atomicBoolean.set(jSONObject == null
                                || !jSONObject.optBoolean("is_app_indexing_enabled", false) ? false : indexingEnabled);
                        // When indexing is off, the pending session is dropped. When it is on, the
                        // indexer is scheduled, but only if one already exists.
                        if (!atomicBoolean.get()) {
                            AppIndexingManager.pendingSession = null;
                        } else {
                            ViewIndexer indexer = AppIndexingManager.indexer;
                            if (indexer != null) {
                                indexer.schedule();
                            }
                        }
                        // This is cleared only when every step above succeeds. If anything throws,
                        // the throwable goes to CrashGuard and the flag stays set.
                        AppIndexingManager.isCheckingSession = false;
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(AppIndexingManager.class, th);
                    }
                }
                return;
            }
            default: {
                ViewObserver observer = (ViewObserver) this.target;
                HashMap observers = ViewObserver.observers;
                if (!CrashGuard.isDisabled(ViewObserver.class)) {
                    try {
                        NullChecks.checkParameter(observer, "this$0");
                        // Any Exception in the scan ends the whole loop silently. Only
                        // non-Exception throwables reach CrashGuard.
                        try {
                            int defaultValue = ViewHelper.DEFAULT_VALUE;
                            View rootView = ViewHelper.getRootView(observer.activityReference.get());
                            Activity activity2 = observer.activityReference.get();
                            // If the activity is gone or has no root view, nothing is attached.
                            if (rootView != null && activity2 != null) {
                                for (View next : (ArrayList<View>) ViewHierarchy.getChildren(rootView)) {
                                    // Views flagged as sensitive are never attached.
                                    if (SensitiveViewFilter.isSensitive(next)) {
                                        continue;
                                    }
                                    boolean hasText = true;
                                    String d = ViewHierarchy.getText(next);
                                    if (d.length() <= 0) {
                                        hasText = false;
                                    }
                                    // Only text of 1 to 300 characters qualifies. For example, a
                                    // 301-character label is skipped.
                                    if (hasText && d.length() <= 300) {
                                        HashSet trackedIds = ViewTracker.trackedIds;
                                        String localClassName = activity2.getLocalClassName();
                                        NullChecks.checkExpression(localClassName, "activity.localClassName");
                                        ViewTracker.Companion.attach(next, rootView, localClassName);
                                    }
                                }
                            }
                        } catch (Exception unused) {
                        }
                    } catch (Throwable th2) {
                        CrashGuard.handleThrowable(ViewObserver.class, th2);
                    }
                }
                return;
            }
        }
    }
}
