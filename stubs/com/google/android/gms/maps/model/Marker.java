/*
 * Stand-in for the Google Maps SDK (play-services-maps), whose renderer cannot run here; written
 * from the app's calls. A marker the map holds, kept with the options it was added from (position
 * and icon); nothing is drawn.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        // Read from the options live, so changing them after addMarker moves this marker, unlike
        // the real SDK, where the marker keeps the position it was added with.
        return options.getPosition();
    }
}
