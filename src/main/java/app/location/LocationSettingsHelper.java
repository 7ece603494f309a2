/*
 * Checks whether device location is on. If it is, both flags are set and the follow-up runs at
 * once. Otherwise the system location settings open through the registered launcher and the flags
 * stay as they were, leaving the result handler to decide what happens when the user returns.
 * request only forwards to requestLocationSettings.
 */
package app.location;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.location.LocationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

/**
 * Location settings for the home screens: runs the follow-up when location is on, else opens the
 * system location settings through the launcher (the map's result reaches DispatchHandler kind 0,
 * the home activity's MultiCallback kind 1). settingsEnabled (map) and granted (activity) are the
 * two screens' names for "location is on".
 */
public final class LocationSettingsHelper {
    public final ActivityResultLauncher<Intent> launcher;
    /**
     * Only ever set to true here and never reset, so once location was seen on, both flags stay
     * true even if the user later turns it off.
     */
    public boolean settingsEnabled;
    public boolean granted;

    public LocationSettingsHelper(ActivityResultLauncher<Intent> launcher) {
        this.launcher = launcher;
    }

    public final void requestLocationSettings(FragmentActivity activity, Function0 onEnabled) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // A missing LocationManager counts as "off", so the settings screen opens instead of the
        // follow-up running.
        if (manager != null && LocationManagerCompat.isLocationEnabled(manager)) {
            settingsEnabled = true;
            granted = true;
            onEnabled.invoke();
        } else {
            launcher.launch(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }

    /** The home activity's name for requestLocationSettings. */
    public final void request(FragmentActivity activity, Function0 onEnabled) {
        requestLocationSettings(activity, onEnabled);
    }
}
