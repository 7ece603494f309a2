/*
 * Stand-in for the Google Maps SDK (play-services-maps), whose renderer cannot run here; written
 * from the app's calls. The callback that receives the map once it is ready.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
