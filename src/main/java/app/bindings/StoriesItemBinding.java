/*
 * Keeps the row, photo and name views of one friend entry, so StoriesAdapter can bind them without
 * looking them up again.
 */
package app.bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of layout list_item_stories (one friend of the friends row), built by
 * StoriesAdapter from the views it looks up (written by hand: view binding is not generated here).
 * The int of the constructor is a leftover of a merged binding; nothing reads it.
 */
public final class StoriesItemBinding {
    public final LinearLayout root;
    public final ImageView ivProfilePicture;
    public final TextView tPersonName;

    /**
     * The fourth argument is discarded, so callers can pass any value.
     */
    public StoriesItemBinding(LinearLayout root, ImageView ivProfilePicture, TextView tPersonName, int unused) {
        this.root = root;
        this.ivProfilePicture = ivProfilePicture;
        this.tPersonName = tPersonName;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
