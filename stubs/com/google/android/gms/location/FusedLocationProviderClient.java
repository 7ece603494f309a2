/*
 * Stand-in for fused location (play-services-location), which needs a device's Play services;
 * written from the app's calls. The last location is Android's LocationManager last known
 * location, which a test or the start sets.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {

    private static final String[] PROVIDERS = {
        LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER
    };

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /**
     * A completed task with the last known location of the GPS provider, else the network one,
     * else the passive one, or null when none has a location. A SecurityException from
     * LocationManager fails the task.
     */
    public Task<Location> getLastLocation() {
        // The real client asks Play services for a fused fix and completes later; this reads
        // LocationManager at once and returns a finished task.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : PROVIDERS) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return Tasks.forResult(location);
                }
            }
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }
}
