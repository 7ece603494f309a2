/*
 * Reacts to a change of the friend-details notification switch by passing its new state to
 * FriendsViewModel. Each change shows a processing dialog and disables the switch. It then
 * resolves the friend's contact, primary or else secondary, and launches
 * UpdateUserNotificationsCoroutine in viewModelScope with that contact's id and the new checked
 * value.
 */
package app.ui.callbacks;

import android.widget.CompoundButton;

import com.app.locator_official.ui.friends.FriendDetailsActivity;
import com.app.locator_official.ui.friends.FriendsViewModel;
import dialogs.ProcessingDialog;
import app.api.model.FriendsListResult;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FriendToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final FriendDetailsActivity activity;

    public FriendToggleListener(FriendDetailsActivity friendDetailsActivity) {
        this.activity = friendDetailsActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FriendDetailsActivity friendDetailsActivity = this.activity;
        int friendDetailsInit = FriendDetailsActivity.CLASS_INIT;
        Intrinsics.checkNotNullParameter(friendDetailsActivity, "this$0");
        (friendDetailsActivity.processingDialog = new ProcessingDialog(friendDetailsActivity)).show();
        // Disabling the switch blocks further toggles while the update runs. Nothing in this class
        // enables it again.
        compoundButton.setEnabled(false);
        FriendsListResult.StoryItem storyItem = friendDetailsActivity.userData;
        if (storyItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userData");
            throw null;
        }
        FriendsListResult.StoryItem.Contact primaryContact = storyItem.getPrimaryContact();
        if (primaryContact == null) {
            FriendsListResult.StoryItem secondaryItem = friendDetailsActivity.userData;
            if (secondaryItem == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userData");
                throw null;
            }
            primaryContact = secondaryItem.getSecondaryContact();
            // If the item holds neither contact, checkNotNull throws and no update is launched.
            Intrinsics.checkNotNull(primaryContact);
        }
        FriendsViewModel vm = (FriendsViewModel) friendDetailsActivity.viewModelLazy.getValue();
        int id = primaryContact.getId();
        // isChecked is the state after the change, so the coroutine gets the value just set.
        // Android also calls this listener when code changes the switch through setChecked.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateUserNotificationsCoroutine(vm, id, isChecked, null));
    }
}
