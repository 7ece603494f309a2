/*
 * Inflates fragment_my_locations and resolves its progress bar, list container, empty view, list
 * and both add buttons through required. inflate takes a parent and an attach flag. Construction
 * fails fast with a NullPointerException on the first absent id, so all six fields are non-null
 * once the object exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.app.locator_official.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout fragment_my_locations: saved places list, its progress and empty views
 * and the two "+" buttons (written by hand: view binding is not generated here).
 */
public final class MyLocationsBinding {
    public final LinearLayout rootView;
    public final ProgressBar progressView;
    public final FrameLayout listContainer;
    public final LinearLayout emptyView;
    public final RecyclerView locationsList;
    /** "+" of the header. */
    public final ImageView bAddLocation;
    /** "+" of the empty state. */
    public final MaterialButton bAddFirstLocation;

    /**
     * Lookups run in declaration order: if progressView and bAddFirstLocation were both missing,
     * the exception names only progressView. listContainer must be a FrameLayout and emptyView a
     * LinearLayout; changing either type in the layout makes its assignment here throw
     * ClassCastException.
     */
    private MyLocationsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.progressView = required(rootView, R.id.progressView);
        this.listContainer = required(rootView, R.id.listContainer);
        this.emptyView = required(rootView, R.id.emptyView);
        this.locationsList = required(rootView, R.id.locationsList);
        this.bAddLocation = required(rootView, R.id.bAddLocation);
        this.bAddFirstLocation = required(rootView, R.id.bAddFirstLocation);
    }

    /**
     * Returns the descendant of root with the id, typed by the receiving field. It never returns
     * null, and the exception message carries the full resource name from getResourceName.
     */
    private static <T extends View> T required(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /**
     * With attachToParent true, LayoutInflater returns parent instead of the layout root, so the
     * LinearLayout cast and every lookup then apply to parent. Passing false keeps rootView the
     * layout's own root.
     */
    public static MyLocationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new MyLocationsBinding((LinearLayout) inflater.inflate(R.layout.fragment_my_locations, parent, attachToParent));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
