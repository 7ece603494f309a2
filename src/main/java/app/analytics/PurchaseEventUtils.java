/*
 * Decides whether purchase events may be logged by combining two data-use limits with a cached
 * check that the remote event service can be found. Each stage runs only while CrashGuard does not
 * flag its class as crashing, and each hands any Throwable to CrashGuard. A flagged class or a
 * caught error makes that stage count as unavailable, so the method answers false. The service
 * lookup result is stored in RemoteEventService.serviceAvailable, which later calls read.
 */
package app.analytics;

import android.content.Context;

import androidx.activity.m_2;

import sdk.SdkConfig;

import java.util.Set;

import util.Utils;

import safety.CrashGuard;

public final class PurchaseEventUtils {
    public static final PurchaseEventUtils INSTANCE = new PurchaseEventUtils();
    /**
     * Event names counted as purchase events.
     */
    public static final Set<String> purchaseEvents = m_2.o(new String[]{"fb_mobile_purchase", "StartTrial", "Subscribe"});

    // Needs unrestricted data use and a reachable remote service.
    public static final boolean isPurchaseLoggingEnabled() {
        if (CrashGuard.isCrashing(PurchaseEventUtils.class)) {
            return false;
        }
        try {
            Context context = SdkConfig.getApplicationContext();
            boolean enabled = true;
            // Either limit gives false here, before the remote service is touched or its lookup is
            // stored.
            boolean allowed = !SdkConfig.isEventUsageLimited(context) && !Utils.isDataProcessingRestricted();
            if (!allowed) {
                return allowed;
            }
            RemoteEventService service = RemoteEventService.INSTANCE;
            boolean remoteAvailable = false;
            if (!CrashGuard.isCrashing(RemoteEventService.class)) {
                try {
                    // Null means no lookup has been stored yet; after the first lookup later calls
                    // reuse the stored Boolean, which is true only when findServicePackage
                    // returned a package.
                    if (RemoteEventService.serviceAvailable == null) {
                        Context appContext = SdkConfig.getApplicationContext();
                        RemoteEventService.serviceAvailable = Boolean.valueOf(RemoteEventService.INSTANCE.findServicePackage(appContext) != null);
                    }
                    Boolean cached = RemoteEventService.serviceAvailable;
                    remoteAvailable = cached != null ? cached.booleanValue() : false;
                } catch (Throwable serviceError) {
                    // A failed lookup leaves remoteAvailable false, so the method returns false.
                    CrashGuard.handle(RemoteEventService.class, serviceError);
                }
            }
            if (!remoteAvailable) {
                enabled = false;
            }
            return enabled;
        } catch (Throwable error) {
            CrashGuard.handle(PurchaseEventUtils.class, error);
            return false;
        }
    }
}
