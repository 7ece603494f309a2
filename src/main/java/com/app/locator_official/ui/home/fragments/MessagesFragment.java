/*
 * Builds the messages tab from two adapters, a vertical list of chats and a horizontal row of
 * friends, and binds their clicks to listener objects that receive this fragment. All data comes
 * from the activity-wide HomeSharedViewModel. Each pair of LiveData is observed by one consumer,
 * so both outcomes of a load pass through the same handler. The first load runs in onViewCreated,
 * and only when the session has a token.
 */
package com.app.locator_official.ui.home.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.FriendsAdapter;
import app.adapters.MessagesAdapter;
import app.callback.HiltMessagesFragment;
import app.callback.MessagesListener;
import app.callback.OpenChatAction;
import kotlin.jvm.functions.Function1;
import app.ui.callbacks.ConfirmClickListener;
import app.ui.callbacks.ShortcutClickListener;
import app.ui.listeners.ActivityCallback;
import app.ui.listeners.LoadResultConsumer;
import app.ui.listeners.ScreenConsumer;
import bindings.MessagesFragmentBinding;

import com.app.locator_official.ui.home.activities.HomeBaseActivity;
import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;

/**
 * Messages tab of the home screen: the friends row (GET user/friends, tap → chat) and the chats
 * list (GET user/messages, tap → chat, long press → select). The delete icon asks before deleting
 * the selected chats, or all of them outside selection (POST user/message-delete); the list is
 * then loaded again.
 */
public final class MessagesFragment extends HiltMessagesFragment {
    /** Read by the click listeners where R8 left the class initialisation check. */
    public static final int CLASS_INIT = 0;

    /**
     * Valid only between onCreateView and onDestroyView; listeners must not read it after the view
     * is destroyed.
     */
    public MessagesFragmentBinding binding;
    public final MessagesAdapter adapter = new MessagesAdapter();
    public final FriendsAdapter friendsAdapter = new FriendsAdapter();
    /** Progress shown while chats are being deleted. */
    public Dialog dialog;

    /** The view model the home activity shares with its tabs. */
    public final HomeSharedViewModel getViewModel() {
        // Keyed to the activity, so every call returns the instance that the activity and the
        // other tabs use; requireActivity throws if the fragment is not attached.
        return new ViewModelProvider(requireActivity()).get(HomeSharedViewModel.class);
    }

    /**
     * Same as getViewModel under another name.
     */
    public final HomeSharedViewModel getSharedViewModel() {
        return getViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the pager adds the returned view itself.
        binding = MessagesFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.messagesList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.messagesList.setAdapter(adapter);
        binding.friendsList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.friendsList.setAdapter(friendsAdapter);
        // Chat rows report their taps and long presses to MessagesListener with this fragment.
        adapter.listener = new MessagesListener(this);
        OpenChatAction openChat = new OpenChatAction(this);
        // The method reference adapts OpenChatAction to the adapter's Function1, so a tapped
        // friend opens the chat the same way a chat row does.
        friendsAdapter.stories.onStoryClick = (Function1) openChat::invoke;
        binding.messagesImage.setOnClickListener(new ConfirmClickListener(2, this));
        binding.cancelSelection.setOnClickListener(new ShortcutClickListener(2, this));

        HomeSharedViewModel viewModel = getViewModel();
        // The view's lifecycle and not the fragment's, so the observers are removed when the view
        // is destroyed and added again on the next onViewCreated, without duplicates.
        LifecycleOwner owner = getViewLifecycleOwner();
        // One consumer instance serves two LiveData, so an emission from either runs the same
        // handler.
        LoadResultConsumer chats = new LoadResultConsumer(1, this);
        viewModel.messagesResult.observe(owner, chats);
        viewModel.locationEvents.observe(owner, chats);
        ScreenConsumer friends = new ScreenConsumer(2, this);
        viewModel.friendsLiveData.observe(owner, friends);
        viewModel.resultLiveData.observe(owner, friends);
        viewModel.errorEvent.observe(owner, new ActivityCallback(1, this));
        // A guest (no token) has no chats or friends to load; the tab opens only after registering.
        if (((HomeBaseActivity) requireActivity()).getSession().getToken().length() != 0) {
            viewModel.getChatList();
            viewModel.getFriendsList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment, which the pager can keep alive, does not hold on to the
        // destroyed views.
        binding = null;
    }
}
