/*
 * Stand-in for the Google Maps SDK (play-services-maps), whose renderer cannot run here; written
 * from the app's calls. Builds the camera moves the app makes.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /**
     * Only these two moves exist here; the real factory also builds zoom, scroll and bounds
     * updates.
     */
    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, null);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
