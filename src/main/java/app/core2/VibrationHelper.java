/*
 * Plays a vibration pattern once through the system Vibrator, using the waveform API on API 26 and
 * later and the older pattern call below that; it does nothing if the service is absent.
 */
package app.core2;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import internal.Intrinsics;

import compat.ContextUtils;

public final class VibrationHelper {

    /**
     * @param context Context
     * @param millis Durations of vibration
     */
    public static void vibrate(Context context, long[] millis) {
        Intrinsics.checkNotNullParameter(context, "context");
        Vibrator vibrator = (Vibrator) ContextUtils.ApiImpl.getSystemService(context, Vibrator.class);
        if (vibrator == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            // A repeat index of -1 plays the pattern once without looping.
            vibrator.vibrate(VibrationEffect.createWaveform(millis, -1));
        } else {
            vibrator.vibrate(millis, -1);
        }
    }
}
