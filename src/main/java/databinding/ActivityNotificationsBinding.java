/*
 * Inflates the notifications layout and resolves its back button, progress indicator, empty-state
 * panel and list once, for callers to read as fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.app.locator_official.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding of layout activity_notifications (written by hand: view binding is not generated
 * here).
 */
public final class ActivityNotificationsBinding {
    public final LinearLayout rootView;
    public final ImageView bBack;
    public final CircularProgressIndicator progressBar;
    public final LinearLayout emptyState;
    public final RecyclerView recyclerView;

    /**
     * Each lookup must succeed; a missing id aborts construction with a NullPointerException
     * naming the resource, for example one ending in id/emptyState.
     */
    private ActivityNotificationsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.bBack = find(rootView, R.id.bBack);
        this.progressBar = find(rootView, R.id.progressBar);
        this.emptyState = find(rootView, R.id.emptyState);
        this.recyclerView = find(rootView, R.id.recyclerView);
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    public static ActivityNotificationsBinding inflate(LayoutInflater inflater) {
        // Detached inflation: the root is not added to any parent, and the layout's root element
        // must be a LinearLayout for the cast to succeed.
        return new ActivityNotificationsBinding((LinearLayout) inflater.inflate(R.layout.activity_notifications, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
