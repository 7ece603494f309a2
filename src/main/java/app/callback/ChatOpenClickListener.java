/*
 * Click listener that turns a located person into a chat item and opens the chat screen from the
 * home fragment. The constructor captures the fragment, the user and the location data. onClick
 * builds a sender record from the user's id, name, phone number and image URL, wraps it with the
 * data id in a StoryItem, and hands that to ChatActivity's intent factory.
 */
package app.callback;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.app.locator_official.ui.chat.ChatActivity;
import com.app.locator_official.ui.home.fragments.HomeFragment;

/** Opens a chat with the given [user]. */
public final class ChatOpenClickListener implements View.OnClickListener {

    public final HomeFragment fragment;
    public final app.api.model.PersonLocationResponse.PersonLocationUser user;
    public final app.api.model.PersonLocationResponse.PersonLocationData data;

    public ChatOpenClickListener(HomeFragment fragment,
                                 app.api.model.PersonLocationResponse.PersonLocationUser user,
                                 app.api.model.PersonLocationResponse.PersonLocationData data) {
        this.fragment = fragment;
        this.user = user;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        app.api.model.PersonLocationResponse.PersonLocationUser user = this.user;
        app.api.model.PersonLocationResponse.PersonLocationData data = this.data;
        // requireContext throws IllegalStateException when the fragment is detached, so a click
        // that arrives after detachment crashes instead of opening the chat.
        Context context = fragment.requireContext();
        int userId = user.getId();
        Integer integer = 1;
        String name = user.getName();
        int senderId = user.getId();
        String phoneNumber = user.getPhoneNumber();
        String imageUrl = user.getImageUrl();
        // The sender id, the item's user id and its receiver id all come from getId on the same
        // user, so the three values match.
        app.api.model.FriendsListResult.StoryItem.User sender =
                new app.api.model.FriendsListResult.StoryItem.User(senderId, name, phoneNumber, imageUrl);
        int dataId = data.getId();
        int receiverId = user.getId();
        fragment.startActivity(ChatActivity.Companion.newIntent(context,
                new app.api.model.FriendsListResult.StoryItem("", 1, userId, integer, "", sender, dataId, receiverId)));
    }
}
