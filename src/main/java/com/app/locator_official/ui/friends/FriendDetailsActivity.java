/*
 * Shows one friend, passed to it as StoryItem JSON in the intent, and wires the actions on that
 * friend. newIntent writes the two extras and onCreate reads the same keys back, so the two must
 * stay in step. The FriendsViewModel comes from this activity's store through ViewModelLazy. Its
 * removeStatus and notificationsUpdated are observed, so the outcomes of requests started by the
 * listeners return to this screen.
 */
package com.app.locator_official.ui.friends;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.app.locator_official.R;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import app.api.model.FriendsListResult;
import app.ui.callbacks.ActionClickListener;
import app.ui.callbacks.ConfirmClickListener;
import app.ui.callbacks.FriendDetailsActivityBase;
import app.ui.callbacks.FriendToggleListener;
import app.ui.callbacks.NavigationClickListener;
import app.ui.callbacks.ShortcutClickListener;
import app.ui.listeners.ScreenConsumer;
import databinding.ActivityFriendDetailsBinding;
import kotlin.jvm.internal.Reflection;
import app.ui.listeners.SharedCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * One friend (extras: "userData", the StoryItem as Gson JSON, and "isFromChat"). The notification
 * switch posts POST user/friend-notification (FriendToggleListener; outcome in SharedCallback kind 2,
 * which reverts the switch on error); remove asks first and posts POST user/friend-reject
 * (ActionClickListener 0, ConfirmResultHandler; outcome in ScreenConsumer 1, which closes the
 * screen with friendRemoved=true); chat (ShortcutClickListener 0); show on map
 * (ConfirmClickListener 0); back (NavigationClickListener 0).
 */
public final class FriendDetailsActivity extends FriendDetailsActivityBase {
    public static final int CLASS_INIT = 0;
    /**
     * Static holder for newIntent, so callers write
     * FriendDetailsActivity.Companion.newIntent(...).
     */
    public static final Companion Companion = new Companion();

    /**
     * Resolved on the first getValue() from this activity's store; later calls, including those
     * from the listeners, get the same model the observers use.
     */
    public final ViewModelLazy<FriendsViewModel> viewModelLazy = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(FriendsViewModel.class),
            this::getViewModelStore,
            this::getDefaultViewModelProviderFactory,
            this::getDefaultViewModelCreationExtras);

    public ActivityFriendDetailsBinding binding;
    public FriendsListResult.StoryItem userData;

    /**
     * The dialog shown while a request runs (ConfirmResultHandler, FriendToggleListener); the
     * result handlers (ScreenConsumer 1, SharedCallback kind 2) dismiss it.
     */
    public Dialog processingDialog;

    public static final class Companion {
        private Companion() {
        }

        /**
         * The item is serialised with Gson here and read back with StoryItem.class in onCreate;
         * isFromChat defaults to false when the extra is absent.
         */
        public final Intent newIntent(Context context, FriendsListResult.StoryItem storyItem, boolean isFromChat) {
            Intent intent = new Intent(context, FriendDetailsActivity.class);
            intent.putExtra("userData", new Gson().toJson(storyItem));
            intent.putExtra("isFromChat", isFromChat);
            return intent;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen needs the userData extra: Gson.fromJson returns null for a null string, and
        // userData is dereferenced right below.
        userData = new Gson().fromJson(getIntent().getStringExtra("userData"), FriendsListResult.StoryItem.class);
        binding = ActivityFriendDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Prefers the primary contact and falls back to the secondary; one of the two is expected
        // to be set.
        FriendsListResult.StoryItem.Contact contact = userData.getPrimaryContact() != null ? userData.getPrimaryContact() : userData.getSecondaryContact();
        binding.tPersonName.setText(contact.getFullName());
        binding.tPhoneNumber.setText(contact.getPhoneNumber());
        // A relative photo path is prefixed with the server base read from the locator.server
        // system property (which has a default); with no photo, Glide receives null and the
        // placeholder stays.
        String photo = contact.getProfilePhoto();
        Glide.with(binding.ivProfilePicture)
                .load(photo != null ? Intrinsics.stringPlus(System.getProperty("locator.server", "https://app.example"), photo) : null)
                .placeholder(R.drawable.register_person_placeholder)
                .into(binding.ivProfilePicture);
        // Set before the listener, so showing the stored state sends no request.
        binding.notificationSwitch.setChecked(userData.getNotification() == null || userData.getNotification() == 1);
        // A null stored setting counts as on, so only values other than null and 1 start the
        // switch off; from here on, every change reaches FriendToggleListener.
        binding.notificationSwitch.setOnCheckedChangeListener(new FriendToggleListener(this));
        // Opened from the chat, the chat is already behind this screen.
        binding.bChat.setVisibility(getIntent().getBooleanExtra("isFromChat", false) ? View.GONE : View.VISIBLE);

        // Within each listener class the number selects the action, as the overview lists them.
        binding.bBack.setOnClickListener(new NavigationClickListener(this, 0));
        binding.bRemoveFriend.setOnClickListener(new ActionClickListener(0, this));
        binding.bShowOnMap.setOnClickListener(new ConfirmClickListener(0, this));
        binding.bChat.setOnClickListener(new ShortcutClickListener(0, this));

        FriendsViewModel vm = viewModelLazy.getValue();
        // Observed with this activity as owner, so a result that arrives while the screen is
        // stopped is delivered when it starts again.
        vm.removeStatus.observe(this, new ScreenConsumer(1, this));
        vm.notificationsUpdated.observe(this, new SharedCallback(2, this));
    }
}
