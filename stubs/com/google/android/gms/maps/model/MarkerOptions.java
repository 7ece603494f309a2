/*
 * Stand-in for the Google Maps SDK (play-services-maps), whose renderer cannot run here; written
 * from the app's calls. A marker to add: its position and icon.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    private LatLng position;
    /**
     * Only position and icon exist here; the real options also take a title, snippet, anchor and
     * more.
     */
    private BitmapDescriptor icon;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor iconDescriptor) {
        icon = iconDescriptor;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
