/*
 * Static helpers forward activity, transition and permission calls to the Activity methods they
 * wrap, so callers go through one class. The only logic is in the rationale check. It answers
 * false for the notification permission on platforms that predate it, and otherwise asks the
 * activity through the permission helper. Each nested class groups plain pass-through methods and
 * keeps no state of its own.
 */
package app.compat;

import android.app.Activity;
import android.app.SharedElementCallback;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.text.TextUtils;
import androidx.core.content.ContextCompat;

import androidx.core.content.ContextCompat;
import androidx.core.os.BuildCompat;

public final class PermissionActivityCompat extends ContextCompat {
    public static final int DEFAULT_REQUEST_CODE = 0;

    public interface RequestCodeValidator {
        void validateRequestPermissionsRequestCode(int requestCode);
    }

    /**
     * TextUtils.equals treats a null permission as unequal, so null is passed on to the activity
     * rather than answered here. On newer platforms every permission, the notification one
     * included, reaches the activity's own check.
     */
    public static boolean shouldShowPermissionRationaleCompat(Activity activity, String permission) {
        // The notification permission has no rationale on platforms that predate it
        if (!BuildCompat.isAtLeastT() && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            return false;
        }
        return PermissionApi23Impl.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static final class ActivityApi16Impl {
        public static void finishAffinity(Activity activity) {
            activity.finishAffinity();
        }

        /**
         * The activity later hands the request code back with the result in onActivityResult,
         * which lets the caller tell its own launches apart.
         */
        public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
            activity.startActivityForResult(intent, requestCode, options);
        }

        /**
         * A SendIntentException from the activity propagates unchanged. flagsMask chooses which
         * intent flags the fill-in may change, and flagsValues gives their new values.
         */
        public static void startIntentSenderForResult(Activity activity, IntentSender intentSender, int requestCode, Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
            activity.startIntentSenderForResult(intentSender, requestCode, fillInIntent, flagsMask, flagsValues, extraFlags, options);
        }
    }

    public static final class TransitionApi21Impl {
        public static void finishAfterTransition(Activity activity) {
            activity.finishAfterTransition();
        }

        /**
         * A postponed enter transition stays on hold until startPostponedEnterTransition is called
         * on the same activity, so every caller of this must later make that call.
         */
        public static void postponeEnterTransition(Activity activity) {
            activity.postponeEnterTransition();
        }

        public static void setEnterSharedElementCallback(Activity activity, SharedElementCallback sharedElementCallback) {
            activity.setEnterSharedElementCallback(sharedElementCallback);
        }

        public static void setExitSharedElementCallback(Activity activity, SharedElementCallback sharedElementCallback) {
            activity.setExitSharedElementCallback(sharedElementCallback);
        }

        public static void startPostponedEnterTransition(Activity activity) {
            activity.startPostponedEnterTransition();
        }
    }

    public static final class PermissionApi23Impl {
        /**
         * listener must be an OnSharedElementsReadyListener, and any other type throws
         * ClassCastException.
         */
        public static void invokeSharedElementsReady(Object listener) {
            ((SharedElementCallback.OnSharedElementsReadyListener) listener).onSharedElementsReady();
        }

        /**
         * Results come back in the activity's onRequestPermissionsResult under the same request
         * code.
         */
        public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
            activity.requestPermissions(permissions, requestCode);
        }

        public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
            return activity.shouldShowRequestPermissionRationale(permission);
        }
    }
}
