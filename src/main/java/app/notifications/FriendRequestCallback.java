/*
 * Handles the two actions of a notification row for NotificationsActivity. An accept marks the
 * notification as loading in the adapter, redraws the list and launches AcceptFriendshipSuspend in
 * the view model's scope. A decline either shows a dialog or opens the friend's details screen,
 * depending on friend status.
 */
package app.notifications;

import android.content.Context;

import com.app.locator_official.R;
import com.app.locator_official.ui.friends.FriendDetailsActivity;
import com.app.locator_official.ui.notifications.NotificationsActivity;
import com.app.locator_official.ui.notifications.NotificationsViewModel;

import androidx.lifecycle.ViewModelKt;

import java.util.HashMap;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import dialogs.ConfirmDialog;

import app.api.model.NotificationsResponse;

public final class FriendRequestCallback implements NotificationsAdapter.NotificationActionListener {
    public final NotificationsActivity activity;

    public FriendRequestCallback(NotificationsActivity notificationsActivity) {
        this.activity = notificationsActivity;
    }

    @Override
    public final void onAccept(NotificationsResponse.NotificationData notificationData) {
        // While any value in loadingStates is TRUE, further accepts are ignored, whichever
        // notification they come from.
        HashMap<Integer, Boolean> loadingStates = this.activity.adapter.loadingStates;
        // Only one request may be in progress at a time
        if (!loadingStates.containsValue(Boolean.TRUE)) {
            NotificationsAdapter notificationsAdapter = this.activity.adapter;
            Integer id = notificationData.getId();
            notificationsAdapter.loadingStates.put(id, Boolean.TRUE);
            // notifyDataSetChanged rebinds every row. The accepted row then shows its in-progress
            // text with a disabled button.
            notificationsAdapter.notifyDataSetChanged();
            NotificationsViewModel viewModel = this.activity.getViewModel();
            int notificationId = notificationData.getId();
            // The coroutine is started with the default start mode and no extra context. The
            // request itself runs through RxJava inside it.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AcceptFriendshipSuspend(viewModel, notificationId, null));
        }
    }

    @Override
    public final void onDecline(NotificationsResponse.NotificationData notificationData) {
        // Friend status 0 shows a single-button dialog built from three string resources instead
        // of opening the profile. Any other status opens FriendDetailsActivity with the
        // notification's domain model and false.
        if (notificationData.getFriendStatus() == 0) {
            Context notificationsActivity = this.activity;
            String title = notificationsActivity.getString(R.string.henuz_arkadas_degilsiniz);
            String message = this.activity.getString(R.string.profili_goruntuleyebilmek_için_arkadas_olmanız_gerekli);
            String buttonText = this.activity.getString(R.string.tamam);
            DismissBooleanLambda onDismiss = DismissBooleanLambda.INSTANCE;
            ConfirmDialog confirmDialog = new ConfirmDialog(notificationsActivity, title, message, buttonText, null, 0, null, onDismiss, 112);
            confirmDialog.show();
            return;
        }
        NotificationsActivity activity = this.activity;
        activity.startActivity(FriendDetailsActivity.Companion.newIntent(activity, notificationData.toDomainModel(), false));
    }
}
