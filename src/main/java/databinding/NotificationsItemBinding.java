/*
 * Groups the views of one notification row under its LinearLayout: an action button, the date, a
 * profile picture and an InteractiveTextView for the body. The constructor performs no lookup or
 * null check, so it relies on the caller to pass views found in that row.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.emirhankolver.itm.InteractiveTextView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout list_item_notifications (written by hand). NotificationsAdapter looks
 * the views up itself and passes them in.
 */
public final class NotificationsItemBinding {
    /**
     * Named root here, unlike rootView in the other bindings; getRoot returns it.
     */
    public final LinearLayout root;
    public final MaterialButton bActionButton;
    public final TextView dateText;
    public final ImageView ivProfilePicture;
    public final InteractiveTextView text;

    /**
     * Parameters are positional; the date is a plain TextView and the body an InteractiveTextView,
     * so only those two are kept apart by type.
     */
    public NotificationsItemBinding(LinearLayout root, MaterialButton bActionButton, TextView dateText, ImageView ivProfilePicture, InteractiveTextView text) {
        this.root = root;
        this.bActionButton = bActionButton;
        this.dateText = dateText;
        this.ivProfilePicture = ivProfilePicture;
        this.text = text;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
