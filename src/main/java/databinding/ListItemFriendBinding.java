/*
 * Binds one friend row: the inflated LinearLayout with its profile picture, name and phone number
 * views. inflate takes a parent and an attach flag so the row can get its layout parameters from a
 * list. The constructor then resolves the three children or throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.app.locator_official.R;

/**
 * View binding of layout list_item_friend, one row of the friends list (written by hand).
 */
public final class ListItemFriendBinding {
    public final LinearLayout rootView;
    public final ImageView ivProfilePicture;
    public final TextView tPersonName;
    public final TextView tPhoneNumber;

    /**
     * Lookups run in field order, so a row layout missing both text views reports tPersonName.
     */
    private ListItemFriendBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.ivProfilePicture = find(rootView, R.id.ivProfilePicture);
        this.tPersonName = find(rootView, R.id.tPersonName);
        this.tPhoneNumber = find(rootView, R.id.tPhoneNumber);
    }

    /**
     * Returns the matching descendant typed as the field it fills. It never returns null; an
     * absent id throws with the resource name appended.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    public static ListItemFriendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // LayoutInflater returns parent itself when attachToParent is true, so the cast and the
        // lookups then act on parent. Only with false is the returned view the row's own
        // LinearLayout.
        return new ListItemFriendBinding((LinearLayout) inflater.inflate(R.layout.list_item_friend, parent, attachToParent));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
