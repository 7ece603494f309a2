/*
 * Stand-in for the Google Maps SDK (play-services-maps), whose renderer cannot run here; written
 * from the app's calls. The map draws nothing: it records the camera, the markers added, the map
 * type, the my-location layer and the UI settings, and tells the camera-idle listener after each move.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 0);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private OnCameraIdleListener cameraIdleListener;

    /** Called when the camera stops after a move. */
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    GoogleMap() {
    }

    public void moveCamera(CameraUpdate update) {
        float zoom = update.zoom != null ? update.zoom : cameraPosition.zoom;
        // The zoom is kept as given; the real map clamps it between its minimum and maximum zoom
        // levels.
        cameraPosition = CameraPosition.fromLatLngZoom(update.target, zoom);
        // Nothing is animated, so the camera stops at once.
        if (cameraIdleListener != null) {
            // The real map calls this listener later, once the camera has stopped, not inside
            // moveCamera.
            cameraIdleListener.onCameraIdle();
        }
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    /** Nothing is animated: the camera ends where the update puts it at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** The camera as the last move left it; it starts at 0,0 with zoom 0. */
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** Not in the SDK: the markers added since the last clear(), in order, for tests to read. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    /** Removes the markers; the camera, map type and settings stay. */
    public void clear() {
        markers.clear();
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only recorded here; the real map throws SecurityException without location permission.
        myLocationEnabled = enabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }
}
