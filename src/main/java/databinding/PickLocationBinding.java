/*
 * A base binding for activity_pick_location that resolves only addressInput. The class is open for
 * extension: it has a protected constructor and a protected required helper that a subclass reuses
 * to look up further views.
 */
package databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.app.locator_official.R;

/**
 * View binding of layout activity_pick_location, with the view AddressItemClickListener reads
 * (written by hand: view binding is not generated here). ActivityPickLocationBinding adds the
 * other views; the activity holds that one.
 */
public class PickLocationBinding {
    public final FrameLayout rootView;
    /** Address search with its suggestions drop-down. */
    public final AutoCompleteTextView addressInput;

    /**
     * A subclass must pass the inflated root here through super, so addressInput is resolved and
     * checked before any subclass lookup runs.
     */
    protected PickLocationBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.addressInput = required(rootView, R.id.addressInput);
    }

    /**
     * Shared with subclasses. It throws a NullPointerException naming the resource when the id is
     * absent, so no field it fills is ever null.
     */
    protected static <T extends View> T required(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
