/*
 * Inflates the friend-details layout and looks up its views once, so callers read fields instead
 * of calling findViewById. The only way in is inflate, which builds the root; the constructor then
 * resolves every child through find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.app.locator_official.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * View binding of layout activity_friend_details (written by hand: view binding is not generated
 * here).
 */
public final class ActivityFriendDetailsBinding {
    public final LinearLayout rootView;
    public final ImageView bBack;
    public final ImageView ivProfilePicture;
    public final TextView tPersonName;
    public final TextView tPhoneNumber;
    public final SwitchMaterial notificationSwitch;
    public final MaterialButton bChat;
    public final MaterialButton bShowOnMap;
    public final MaterialButton bRemoveFriend;

    /**
     * Lookups run in field order and the first missing id throws, so a partly filled binding is
     * never returned.
     */
    private ActivityFriendDetailsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.bBack = find(rootView, R.id.bBack);
        this.ivProfilePicture = find(rootView, R.id.ivProfilePicture);
        this.tPersonName = find(rootView, R.id.tPersonName);
        this.tPhoneNumber = find(rootView, R.id.tPhoneNumber);
        this.notificationSwitch = find(rootView, R.id.notificationSwitch);
        this.bChat = find(rootView, R.id.bChat);
        this.bShowOnMap = find(rootView, R.id.bShowOnMap);
        this.bRemoveFriend = find(rootView, R.id.bRemoveFriend);
    }

    public static ActivityFriendDetailsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller adds getRoot() to the screen
        // itself. The cast requires the layout's root element to be a LinearLayout.
        return new ActivityFriendDetailsBinding((LinearLayout) inflater.inflate(R.layout.activity_friend_details, null, false));
    }

    /**
     * The view type is inferred from the field the result is assigned to, so an id whose view has
     * another type fails with a ClassCastException at that assignment rather than here.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
