package app.callback;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.adapters.MessagesAdapter;
import app.databinding.FragmentMessagesBinding;

import com.app.locator_official.ui.chat.ChatActivity;
import com.app.locator_official.ui.home.fragments.MessagesFragment;

/** Messages list listener: toggles the selection view and opens a chat on click. */
public final class MessagesListener implements MessagesAdapter.MessageActionListener {

    public final MessagesFragment fragment;

    public MessagesListener(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelectionModeChanged(boolean selecting) {
        FragmentMessagesBinding binding = fragment.binding;
        // GONE rather than INVISIBLE, so the bar takes no layout space outside selection mode.
        // binding must be set, so calls must arrive while the fragment's view exists.
        binding.selectionLayout.setVisibility(selecting ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onItemClicked(app.api.model.MessageListResponse.MessageListData message) {
        Fragment fragment = this.fragment;
        Context context = fragment.requireContext();
        fragment.startActivity(ChatActivity.Companion.newIntent(context, message.toDomainModel()));
    }
}
