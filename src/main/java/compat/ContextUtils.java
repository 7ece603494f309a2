/*
 * Static pass-throughs to ContextCompat for permission checks and system services.
 */
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** AndroidX's {@link ContextCompat} under the name the app's files call it by. */
public final class ContextUtils {

    private ContextUtils() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        // Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static final class ApiImpl {

        private ApiImpl() {
        }

        public static <T> T getSystemService(Context context, Class<T> serviceClass) {
            return ContextCompat.getSystemService(context, serviceClass);
        }
    }
}
