/*
 * Holds the six views of one conversation row, looked up once by MessagesAdapter. The fields are
 * final, so a binding always points at the views it was built with.
 */
package app.bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of layout list_item_messages, built by MessagesAdapter from the views it looks up
 * (written by hand: view binding is not generated here).
 */
public final class MessagesItemBinding {
    public final LinearLayout root;
    public final ImageView ivIsSelected;
    public final ImageView ivUserPicture;
    public final TextView tDate;
    public final TextView tMessage;
    public final TextView tUserName;

    /**
     * Two ImageViews and three TextViews sit next to each other in this list, so swapping
     * arguments compiles but shows data in the wrong view.
     */
    public MessagesItemBinding(LinearLayout root, ImageView ivIsSelected, ImageView ivUserPicture, TextView tDate, TextView tMessage, TextView tUserName) {
        this.root = root;
        this.ivIsSelected = ivIsSelected;
        this.ivUserPicture = ivUserPicture;
        this.tDate = tDate;
        this.tMessage = tMessage;
        this.tUserName = tUserName;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
