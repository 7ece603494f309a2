/*
 * Stand-in for the Google Maps SDK (play-services-maps), whose renderer cannot run here; written
 * from the app's calls. There is nothing to load, so initialising always succeeds.
 */
package com.google.android.gms.maps;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        // The real call can return an error code when Play services is missing or out of date.
        return ConnectionResult.SUCCESS;
    }
}
