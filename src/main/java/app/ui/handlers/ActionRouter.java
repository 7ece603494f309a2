/*
 * Lets one class serve as an RxJava consumer and a LiveData observer, with its behaviour fixed by
 * the kind and owner passed at construction. As a consumer it writes into a view model's LiveData.
 * Kind 0 clears the emergency result, and any other kind publishes a search failure. As an
 * observer it hands the received throwable to a FriendRequestCoroutine started in the owning
 * fragment's lifecycle scope.
 */
package app.ui.handlers;

import androidx.lifecycle.Observer;

import io.reactivex.rxjava3.functions.Consumer;

import androidx.lifecycle.LifecycleOwnerKt;

import app.callback.FriendRequestCoroutine;
import app.api.model.RegisterResponse;

import com.app.locator_official.ui.emergency.EmergencyViewModel;
import com.app.locator_official.ui.home.fragments.HomeFragment;
import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;

import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Only accept looks at kind: 0 or otherwise. onChanged ignores kind and casts owner
 * directly.
 */
public final class ActionRouter implements Consumer, Observer {
    public final int kind;
    public final Object owner;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                EmergencyViewModel emergencyViewModel = (EmergencyViewModel) this.owner;
                RegisterResponse messageResponse = (RegisterResponse) obj;
                // postValue lets this run from a background thread; observers of emergencyResult
                // receive null, not the response.
                emergencyViewModel.emergencyResult.postValue(null);
                return;
            default:
                HomeSharedViewModel homeSharedViewModel = (HomeSharedViewModel) this.owner;
                Throwable th = (Throwable) obj;
                // This is the failure form of the search result: first slot null, second slot the
                // throwable; CallbackRouter kind 2 posts the success form with the second slot
                // null.
                homeSharedViewModel.searchResult.postValue(new Pair<>(null, th));
                return;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        Throwable th = (Throwable) obj;
        HomeFragment homeFragment = (HomeFragment) this.owner;
        int homeFragmentState = HomeFragment.INITIAL_STATE;
        internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        // The lifecycle scope ties the coroutine to the fragment, so it is cancelled when the
        // fragment's lifecycle is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(homeFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FriendRequestCoroutine(th, homeFragment, null));
    }

    public ActionRouter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
