/*
 * Reloads the friends list on a true answer by launching FriendListLoader in the
 * FriendsViewModel's viewModelScope. A false answer does nothing.
 */
package app.ui.callbacks;

import com.app.locator_official.ui.friends.FriendsActivity;
import com.app.locator_official.ui.friends.FriendsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RefreshFriendsHandler extends Lambda implements Function1 {

    public final FriendsActivity activity;

    public RefreshFriendsHandler(FriendsActivity friendsActivity) {
        super(1);
        this.activity = friendsActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            FriendsActivity friendsActivity = this.activity;
            int friendsInit = FriendsActivity.CLASS_INIT;
            // The ViewModel comes from the activity's lazy holder. launch returns at once and the
            // loading runs inside the coroutine.
            FriendsViewModel vm = (FriendsViewModel) friendsActivity.viewModelLazy.getValue();
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FriendListLoader(vm, null));
        }
        return Unit.INSTANCE;
    }
}
