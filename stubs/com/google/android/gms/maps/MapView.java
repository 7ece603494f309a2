/*
 * Stand-in for the Google Maps SDK (play-services-maps), whose renderer cannot run here; written
 * from the app's calls. An empty FrameLayout that hands out its map.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    /**
     * The real view also has onStart, onPause, onStop, onDestroy, onLowMemory and
     * onSaveInstanceState, which are absent here.
     */
    private final GoogleMap map = new GoogleMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Nothing to create: there is no renderer. */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** Nothing to resume: there is no renderer. */
    public void onResume() {
    }

    /** Delivers this view's map later on the main looper, as the SDK does once the map is ready. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // Any thread may call this here; the real SDK throws IllegalStateException when it is
        // called off the main thread.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
