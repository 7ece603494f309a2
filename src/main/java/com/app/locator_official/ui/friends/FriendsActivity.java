/*
 * Lists the friends with a FriendsAdapter whose row taps go to OpenFriendDetailsHandler, and
 * observes friendsLiveData once in onCreate. The load itself is launched from onResume in the view
 * model's scope, so the first load also happens there and later ones refresh the list when the
 * user comes back.
 */
package com.app.locator_official.ui.friends;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.callbacks.FriendListLoader;
import app.ui.callbacks.FriendsActivityBase;
import app.ui.callbacks.OpenFriendDetailsHandler;
import app.ui.listeners.ActivityListener;
import databinding.FriendsBinding;
import dialogs.ActionClickListener;
import friends.FriendsAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The user's friends (opened from the profile): GET user/friends through FriendListLoader, shown
 * by ActivityListener (list, empty text, or an error dialog whose retry is
 * RefreshFriendsHandler). A row opens the friend's details (OpenFriendDetailsHandler).
 */
public final class FriendsActivity extends FriendsActivityBase {
    public static final int CLASS_INIT = 0;

    public final ViewModelLazy<FriendsViewModel> viewModelLazy = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(FriendsViewModel.class),
            this::getViewModelStore,
            this::getDefaultViewModelProviderFactory,
            this::getDefaultViewModelCreationExtras);

    public FriendsBinding binding;
    /**
     * Built at construction with the row handler bound to this activity, before onCreate attaches
     * it to the RecyclerView.
     */
    public final FriendsAdapter adapter = new FriendsAdapter(new OpenFriendDetailsHandler(this));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FriendsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.bBack.setOnClickListener(new ActionClickListener(this, 1));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // One observer handles both outcomes, because the list and the error are posted to the
        // same LiveData.
        viewModelLazy.getValue().friendsLiveData.observe(this, new ActivityListener(1, this));
    }

    /** Loads on every return, so a friend removed on the details screen leaves the list. */
    @Override
    public void onResume() {
        super.onResume();
        FriendsViewModel vm = viewModelLazy.getValue();
        // Launched in viewModelScope with no extra context, so it runs on that scope's main
        // dispatcher and is cancelled only when the model is cleared, not when the activity
        // pauses; each resume starts another load even if one is still running.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FriendListLoader(vm, null));
    }
}
