/*
 * inflate inflates the messages layout. The private constructor passes the root to
 * FragmentMessagesBinding and then resolves eight children by id through the inherited required
 * helper. Because the constructor is private, inflate is the only way to get an instance, and the
 * layout's root must be a LinearLayout.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FragmentMessagesBinding;

import com.app.locator_official.R;

/**
 * View binding of layout fragment_messages: the friends row and the chats list with their progress
 * and empty views (written by hand: view binding is not generated here).
 */
public final class MessagesFragmentBinding extends FragmentMessagesBinding {
    public final RecyclerView friendsList;
    public final ProgressBar friendsProgress;
    public final TextView emptyFriendsView;
    public final RecyclerView messagesList;
    public final ProgressBar messagesProgress;
    public final LinearLayout emptyMessagesView;
    /** The delete icon: shown only when there are chats. */
    public final ImageView messagesImage;
    public final TextView cancelSelection;

    private MessagesFragmentBinding(LinearLayout rootView) {
        // super runs first, so the base class is set up with the root before any child is read.
        super(rootView);
        this.friendsList = required(rootView, R.id.friendsList);
        this.friendsProgress = required(rootView, R.id.friendsProgress);
        this.emptyFriendsView = required(rootView, R.id.emptyFriendsView);
        this.messagesList = required(rootView, R.id.messagesList);
        this.messagesProgress = required(rootView, R.id.messagesProgress);
        this.emptyMessagesView = required(rootView, R.id.emptyMessagesView);
        this.messagesImage = required(rootView, R.id.messagesImage);
        this.cancelSelection = required(rootView, R.id.cancelSelection);
    }

    public static MessagesFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, inflate returns the parent rather than the layout's root,
        // so the LinearLayout cast then applies to the parent.
        return new MessagesFragmentBinding((LinearLayout) inflater.inflate(R.layout.fragment_messages, parent, attachToParent));
    }
}
