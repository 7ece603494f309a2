/*
 * Receives the yes-or-no answer from the remove-friend ConfirmDialog built in ActionClickListener
 * and starts removing that friend on yes. It shows a processing dialog, picks the friend's primary
 * contact or else the secondary one, and launches FriendRemover with that contact's id. The
 * coroutine runs in the FriendsViewModel's viewModelScope, so it is cancelled if that ViewModel is
 * cleared. A false answer does nothing.
 */
package app.ui.callbacks;

import com.app.locator_official.ui.friends.FriendDetailsActivity;
import com.app.locator_official.ui.friends.FriendsViewModel;
import dialogs.ProcessingDialog;
import app.api.model.FriendsListResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ConfirmResultHandler extends Lambda implements Function1 {

    public final FriendDetailsActivity activity;

    public ConfirmResultHandler(FriendDetailsActivity friendDetailsActivity) {
        super(1);
        this.activity = friendDetailsActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a Boolean. Any other type fails the cast, and null fails the
        // unboxing.
        if (((Boolean) obj).booleanValue()) {
            FriendDetailsActivity friendDetailsActivity = activity;
            (friendDetailsActivity.processingDialog = new ProcessingDialog(friendDetailsActivity)).show();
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
                Intrinsics.checkNotNull(primaryContact);
            }
            FriendsViewModel vm = (FriendsViewModel) friendDetailsActivity.viewModelLazy.getValue();
            int id = primaryContact.getId();
            // launch returns immediately and the removal runs in the coroutine. This method
            // neither waits for it nor dismisses the dialog shown above.
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FriendRemover(vm, id, null));
        }
        return Unit.INSTANCE;
    }
}
