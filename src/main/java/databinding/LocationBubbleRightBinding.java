/*
 * Holds the same views as the left location bubble plus messageRootView, with a FrameLayout as the
 * outer root. The constructor only stores its arguments, so the caller supplies all six views
 * already found and non-null.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;

/** View binding of layout location_bubble_right (written by hand; ChatAdapter looks the views up). */
public final class LocationBubbleRightBinding {
    public final FrameLayout rootView;
    public final MaterialCardView cvShowMap;
    public final MapView mapView;
    /**
     * An inner LinearLayout distinct from rootView. Layout changes made through this field affect
     * the content inside the frame, while getRoot yields the frame itself.
     */
    public final LinearLayout messageRootView;
    public final TextView tHour;
    public final TextView tLocationSubTitle;

    /**
     * The two TextView parameters are positional, so passing the subtitle in the tHour slot
     * compiles and binds them swapped.
     */
    public LocationBubbleRightBinding(FrameLayout rootView, MaterialCardView cvShowMap, MapView mapView,
                                      LinearLayout messageRootView, TextView tHour, TextView tLocationSubTitle) {
        this.rootView = rootView;
        this.cvShowMap = cvShowMap;
        this.mapView = mapView;
        this.messageRootView = messageRootView;
        this.tHour = tHour;
        this.tLocationSubTitle = tLocationSubTitle;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
