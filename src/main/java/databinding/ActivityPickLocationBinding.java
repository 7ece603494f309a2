/*
 * Inflates the pick-location layout, hands the root to PickLocationBinding and then resolves four
 * child views for the screen.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.locator_official.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout activity_pick_location: map pin, back, my-location, the geocoded address
 * and the confirm button (written by hand: view binding is not generated here).
 */
public final class ActivityPickLocationBinding extends PickLocationBinding {
    public final ImageView bBack;
    public final ImageView bMyLocation;
    /** The address line found under the pin. */
    public final TextView addressText;
    /** The confirm button: enabled only while the pin is on a found address. */
    public final MaterialButton infoCard;

    private ActivityPickLocationBinding(FrameLayout rootView) {
        super(rootView);
        this.bBack = required(rootView, R.id.bBack);
        this.bMyLocation = required(rootView, R.id.bMyLocation);
        this.addressText = required(rootView, R.id.addressText);
        // Field name and view id differ: infoCard holds the view whose id is bConfirmLocation, so
        // searching the layout for infoCard finds nothing.
        this.infoCard = required(rootView, R.id.bConfirmLocation);
    }

    public static ActivityPickLocationBinding inflate(LayoutInflater inflater) {
        // The only way to build this binding, since the constructor is private; the cast requires
        // a FrameLayout root element.
        return new ActivityPickLocationBinding((FrameLayout) inflater.inflate(R.layout.activity_pick_location, null, false));
    }
}
