/*
 * Keeps the messages layout root and looks up the selection bar once, at construction. Subclasses
 * call required for their own views, so a missing id fails when the binding is built rather than
 * later as a null view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.app.locator_official.R;

/**
 * View binding of layout fragment_messages, with the view MessagesListener reads (written by hand:
 * view binding is not generated here). bindings.MessagesFragmentBinding adds the other views; the
 * fragment holds that one.
 */
public class FragmentMessagesBinding {
    public final LinearLayout rootView;
    /** Shown while chats are being selected (cancel selection). */
    public final LinearLayout selectionLayout;

    protected FragmentMessagesBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.selectionLayout = required(rootView, R.id.selectionLayout);
    }

    /**
     * Searches the root's children for the id. On a miss it throws NullPointerException with the
     * resource's full name in the message, so the broken layout id can be read from the crash.
     */
    protected static <T extends View> T required(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
