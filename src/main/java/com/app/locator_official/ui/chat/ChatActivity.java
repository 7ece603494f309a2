/*
 * onCreate runs in a fixed order: decode the friend, fill the header and the list, register the
 * result launcher, wire the controls, then give the view model the friend's id, attach its
 * observers and only then start loading. State that the callbacks need is kept in public fields
 * (binding, adapter, dialogs, userData) so code outside the class can reach it. getViewModel
 * creates the view model lazily, and onDestroy closes every dialog that is still open.
 */
package com.app.locator_official.ui.chat;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.api.model.FriendsListResult;
import app.core2.UserPrefs;
import app.ui.listeners.ActivityCallback;
import app.ui.listeners.ActivityListener;
import app.ui.listeners.ChatActivityBase;
import app.ui.listeners.ChatAdapter;
import app.ui.listeners.ChatInputWatcher;
import app.ui.listeners.ClickActionListener;
import app.ui.listeners.ClickHandler;
import app.ui.listeners.ClickListener;
import app.ui.listeners.DialogResultConsumer;
import app.ui.listeners.ErrorConsumer;
import app.ui.listeners.EventCallback;
import app.ui.listeners.MultiClickListener;
import app.ui.listeners.ResultCallback;
import app.ui.listeners.ResultListener;
import app.ui.listeners.ValidatingClickListener;
import databinding.ChatBinding;

/**
 * The chat with one friend (extra "userData": the friend's StoryItem as JSON). The merged classes
 * of app.ui.listeners do the work, each under its kind for this screen: kind 0 of ClickListener
 * (send), ClickActionListener (share location), MultiClickListener (delete chat), ClickHandler
 * (friend details), ValidatingClickListener (back), ResultCallback (friend details result), and
 * the observers of the view model's LiveData.
 */
public final class ChatActivity extends ChatActivityBase {

    /** Read (and ignored) by the merged callbacks before they use the screen. */
    public static final int CLASS_INIT = 0;

    /**
     * Companion-style holder, so callers write ChatActivity.Companion.newIntent(context, item).
     */
    public static final Companion Companion = new Companion();

    public ChatBinding binding;
    public ChatAdapter adapter;
    /** The "please wait" dialog of share location and delete chat. */
    public Dialog processingDialog;
    /** Dialogs shown by the callbacks; dismissed with the screen. */
    public final ArrayList<Dialog> dialogs = new ArrayList<>();
    /** The friend this chat is with. */
    public FriendsListResult.StoryItem userData;
    public ActivityResultLauncher<Intent> friendDetailsLauncher;
    /** Injected (ActivityComponentImpl). */
    public UserPrefs prefs;

    private ChatViewModel viewModel;

    public static final class Companion {
        private Companion() {
        }

        public Intent newIntent(Context context, FriendsListResult.StoryItem storyItem) {
            Intent intent = new Intent(context, ChatActivity.class);
            // The friend travels as Gson JSON and is parsed back in onCreate, so StoryItem must
            // survive a Gson round trip.
            intent.putExtra("userData", new Gson().toJson(storyItem));
            return intent;
        }
    }

    public ChatViewModel getViewModel() {
        // Created on first use, so callbacks can reach it after onCreate; ViewModelProvider
        // returns the same instance while this activity's ViewModelStore lives, including across
        // configuration changes.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        }
        return viewModel;
    }

    /** Send button on or off (dimmed when off). */
    public void setSendEnabled(boolean enabled) {
        binding.sendButton.setEnabled(enabled);
        binding.sendButton.setAlpha(enabled ? 1f : 0.5f);
    }

    /** The send click's name for {@link #setSendEnabled}. */
    public void setInputEnabled(boolean enabled) {
        setSendEnabled(enabled);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ChatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Gson returns null for a missing extra, and userData.getUser() would then throw, so the
        // screen must be started with the Intent from Companion.newIntent.
        userData = new Gson().fromJson(getIntent().getStringExtra("userData"), FriendsListResult.StoryItem.class);
        // getUser is preferred and getUserTwo is the fallback when it is null; if both are null,
        // the next line throws NullPointerException.
        FriendsListResult.StoryItem.StoryItemUser friend = userData.getUser() != null ? userData.getUser() : userData.getUserTwo();
        binding.tName.setText(friend.getFullName());
        String photo = friend.getProfilePhoto();
        // The photo value is used as a path appended to the base URL from the locator.server
        // system property, or to the default when that is unset. With no photo, null is loaded.
        Glide.with(this).load(photo != null ? System.getProperty("locator.server", "https://tracker.example") + photo : null)
                .into(binding.ivProfilePicture);

        // The list is newest first; the newest sits at the bottom.
        adapter = new ChatAdapter(userData, prefs);
        binding.messagesList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
        binding.messagesList.setAdapter(adapter);

        // Registered in onCreate, before the activity is started, as the Activity Result API
        // requires; ResultCallback kind 0 handles what friend details returns.
        friendDetailsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCallback(0, this));

        // Input and send stay off until the chat is subscribed (ErrorConsumer turns them on).
        binding.messageInput.setEnabled(false);
        setSendEnabled(false);
        binding.messageInput.addTextChangedListener(new ChatInputWatcher(this));
        // Each listener class is shared with other screens, and 0 selects this screen's branch.
        // Note the argument order: ValidatingClickListener, and the observers below, take the kind
        // first.
        binding.sendButton.setOnClickListener(new ClickListener(this, 0));
        binding.actionButton.setOnClickListener(new ClickActionListener(this, 0));
        binding.optionsButton.setOnClickListener(new MultiClickListener(this, 0));
        binding.profileLayout.setOnClickListener(new ClickHandler(this, 0));
        binding.backButton.setOnClickListener(new ValidatingClickListener(0, this));

        ChatViewModel model = getViewModel();
        // Assigned before any observer is attached or load started, so everything started below
        // sees this friend's id.
        model.userId = friend.getId();
        // Each observer is tied to this activity's lifecycle, so delivery stops when the screen is
        // destroyed, and a new observer receives only the latest value.
        model.messageListEvent.observe(this, new ActivityCallback(0, this));
        model.chatLiveData.observe(this, new EventCallback(0, this));
        model.errors.observe(this, new ErrorConsumer(0, this));
        model.connected.observe(this, new DialogResultConsumer(0, this));
        model.deleteResult.observe(this, new ActivityListener(0, this));
        model.loading.observe(this, new ResultListener(0, this));
        // The loads start last, after every observer is attached, so their results reach the
        // screen.
        model.getMessageList(friend.getPhoneNumber());
        model.setWebSocketListener();
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before super.onDestroy, so none outlives the window it was
        // attached to.
        for (Dialog dialog : dialogs) {
            dialog.dismiss();
        }
        // processingDialog may never have been created, hence the null check.
        if (processingDialog != null) {
            processingDialog.dismiss();
        }
        super.onDestroy();
    }
}
