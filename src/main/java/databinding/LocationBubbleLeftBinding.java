/*
 * Groups the views of a left-hand location bubble under its LinearLayout root: a card around a
 * MapView, the hour text and the location subtitle. The constructor stores whatever views it is
 * given without checks, so the caller must look them up and guarantee they are non-null.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;

/** View binding of layout location_bubble_left (written by hand; ChatAdapter looks the views up). */
public final class LocationBubbleLeftBinding {
    public final LinearLayout rootView;
    public final MaterialCardView cvShowMap;
    /**
     * The Maps SDK requires lifecycle calls such as onCreate and onResume to be forwarded to a
     * MapView. This binding forwards none, so whoever holds it must do so.
     */
    public final MapView mapView;
    public final TextView tHour;
    public final TextView tLocationSubTitle;

    public LocationBubbleLeftBinding(LinearLayout rootView, MaterialCardView cvShowMap, MapView mapView, TextView tHour,
                                     TextView tLocationSubTitle) {
        this.rootView = rootView;
        this.cvShowMap = cvShowMap;
        this.mapView = mapView;
        this.tHour = tHour;
        this.tLocationSubTitle = tLocationSubTitle;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
