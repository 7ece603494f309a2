/*
 * Binds the confirm dialog layout: inflate resolves its icon, close button, two texts and two
 * buttons, and the public constructor stores them. Because that constructor is public, the same
 * holder can also be built from views found elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.app.locator_official.R;

/** View binding of dialog_confirm, shared by ConfirmDialog and AddPersonDialog. */
public final class DialogBinding {
    public final LinearLayout root;
    public final ImageView iconView;
    public final ImageView closeButton;
    public final TextView titleText;
    public final TextView messageText;
    public final Button primaryButton;
    public final Button secondaryButton;

    public DialogBinding(LinearLayout root, ImageView iconView, ImageView closeButton, TextView titleText,
                         TextView messageText, Button primaryButton, Button secondaryButton) {
        this.root = root;
        this.iconView = iconView;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static DialogBinding inflate(LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.dialog_confirm, null, false);
        // Arguments are positional and several share a type; swapping the primaryButton and
        // secondaryButton ids would swap which button each dialog wires its actions to.
        return new DialogBinding(root, find(root, R.id.iconView), find(root, R.id.closeButton), find(root, R.id.titleText),
                find(root, R.id.messageText), find(root, R.id.primaryButton), find(root, R.id.secondaryButton));
    }

    /**
     * Throws a NullPointerException naming the resource for a missing id; the view's type is
     * checked only when the result is assigned to a constructor parameter.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
