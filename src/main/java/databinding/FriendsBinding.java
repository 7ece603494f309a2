/*
 * Inflates the activity_friends layout and resolves its back button, empty-state text, progress
 * indicator and list into final fields in one pass. The static inflate builds the root, and the
 * private constructor looks each view up through find. The first id that is not present aborts
 * construction with a NullPointerException, so a FriendsBinding never holds a null view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.app.locator_official.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding of layout activity_friends (written by hand: view binding is not generated here).
 */
public final class FriendsBinding {
    public final LinearLayout rootView;
    public final ImageView bBack;
    public final TextView emptyText;
    public final CircularProgressIndicator progressIndicator;
    public final RecyclerView recyclerView;

    private FriendsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Lookups run in field order, so when several ids are missing the exception reports only
        // the first, here bBack before emptyText.
        this.bBack = find(rootView, R.id.bBack);
        this.emptyText = find(rootView, R.id.emptyText);
        this.progressIndicator = find(rootView, R.id.progressIndicator);
        this.recyclerView = find(rootView, R.id.recyclerView);
    }

    /**
     * Searches the descendants of rootView for the id. T is inferred from the field being
     * assigned, so a view of another type fails with ClassCastException in the constructor. A
     * missing id gives a message such as "Missing required view with ID:
     * com.app.locator_official:id/bBack".
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    public static FriendsBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root's layout_ attributes produce no LayoutParams until the
        // caller attaches the root. A layout whose root is not a LinearLayout throws
        // ClassCastException here.
        return new FriendsBinding((LinearLayout) inflater.inflate(R.layout.activity_friends, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
