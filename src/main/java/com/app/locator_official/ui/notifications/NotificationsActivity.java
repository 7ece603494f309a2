/*
 * Builds the notifications screen. onCreate inflates the layout, attaches the adapter with its
 * friend-request callback and registers observers on the view model. It then launches the list
 * load on the view model's scope. The load is launched on every onCreate, so a rotation reloads
 * the list while the retained view model and its LiveData survive.
 */
package com.app.locator_official.ui.notifications;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.notifications.BaseInjectActivity;
import app.notifications.FriendRequestCallback;
import app.notifications.GetNotificationListSuspend;
import app.notifications.NotificationsAdapter;
import app.ui.callbacks.CallbackAdapter;
import app.ui.callbacks.UiResultHandler;
import app.ui.listeners.ClickActionListener;
import databinding.ActivityNotificationsBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Notifications and friend requests (GET user/notifications), grouped by date by
 * NotificationsAdapter. Accept (FriendRequestCallback) posts POST user/friend-approve; its outcome
 * (errorEvent) goes to CallbackAdapter, which shows the error or reloads. The photo opens the
 * requester's details.
 */
public final class NotificationsActivity extends BaseInjectActivity {
    public static final int REQUEST_CODE = 0;

    /**
     * ViewModelLazy creates the view model on the first getValue and returns that instance
     * afterwards. The store, factory and extras come from this activity, so the instance survives
     * configuration changes.
     */
    private final ViewModelLazy<NotificationsViewModel> viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(NotificationsViewModel.class),
            this::getViewModelStore,
            this::getDefaultViewModelProviderFactory,
            this::getDefaultViewModelCreationExtras);

    public ActivityNotificationsBinding binding;

    /** The list's adapter. */
    public final NotificationsAdapter adapter = new NotificationsAdapter();

    public final NotificationsViewModel getViewModel() {
        return viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.bBack.setOnClickListener(new ClickActionListener(this, 3));
        adapter.listener = new FriendRequestCallback(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        NotificationsViewModel vm = getViewModel();
        // UiResultHandler gets the (list, error) pair for both outcomes, because
        // notificationsResult is this same LiveData.
        vm.notificationEvents.observe(this, new UiResultHandler(2, this));
        vm.errorEvent.observe(this, new CallbackAdapter(2, this));
        // This is launched after both observers exist. Each onCreate, including one after
        // rotation, starts a fresh load.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetNotificationListSuspend(vm, null));
    }
}
