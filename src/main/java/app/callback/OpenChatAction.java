/*
 * Kotlin one-argument callback that takes a StoryItem from the messages list and opens
 * ChatActivity for it from the messages fragment.
 */
package app.callback;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.app.locator_official.ui.chat.ChatActivity;
import com.app.locator_official.ui.home.fragments.MessagesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Opens the chat screen for the given item from the messages list. */
public final class OpenChatAction extends Lambda implements Function1 {

    public final MessagesFragment fragment;

    public OpenChatAction(MessagesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The cast throws ClassCastException for any other argument type, and requireContext
        // throws if the fragment has detached.
        app.api.model.FriendsListResult.StoryItem item = (app.api.model.FriendsListResult.StoryItem) value;
        Fragment fragment = this.fragment;
        Context context = fragment.requireContext();
        fragment.startActivity(ChatActivity.Companion.newIntent(context, item));
        return Unit.INSTANCE;
    }
}
