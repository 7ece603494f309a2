/*
 * Resolves and holds the chat screen's views. The protected constructor takes the inflated root
 * and looks up every child by id at once, so the subclass that inflates the layout gets a fully
 * populated binding from super. A missing view throws at once, naming its resource.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.app.locator_official.R;

/**
 * View binding of layout activity_chat (written by hand: view binding is not generated here). The
 * chat's files read it under two packages: this one holds the views, and
 * {@link databinding.ChatBinding} (the class the screen inflates) is the same binding.
 */
public class ChatBinding {
    public final LinearLayout rootView;
    public final ImageView backButton;
    public final LinearLayout profileLayout;
    public final ImageView ivProfilePicture;
    public final TextView tName;
    public final ImageView optionsButton;
    public final RecyclerView messagesList;
    public final TextView typingView;
    public final ImageView actionButton;
    public final EditText messageInput;
    public final ImageView sendButton;

    /**
     * Only subclasses or this package can create it, and the root they pass must come from a
     * layout that contains all ten ids.
     */
    protected ChatBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.backButton = find(rootView, R.id.backButton);
        this.profileLayout = find(rootView, R.id.profileLayout);
        this.ivProfilePicture = find(rootView, R.id.ivProfilePicture);
        this.tName = find(rootView, R.id.tName);
        this.optionsButton = find(rootView, R.id.optionsButton);
        this.messagesList = find(rootView, R.id.messagesList);
        this.typingView = find(rootView, R.id.typingView);
        this.actionButton = find(rootView, R.id.actionButton);
        this.messageInput = find(rootView, R.id.messageInput);
        this.sendButton = find(rootView, R.id.sendButton);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The generic return lets each field assignment infer its own type; a view whose actual class
     * does not match its field fails with ClassCastException at that assignment.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
