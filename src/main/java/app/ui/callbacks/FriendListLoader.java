/*
 * Coroutine body that starts the friends request and returns without waiting for it. The request
 * runs on the Rx io scheduler and its outcome is observed on the Android main thread. Success goes
 * to ResultDispatcher kind 1, and failure goes to CallbackAdapter kind 0, which posts the error
 * into friendsLiveData.
 */
package app.ui.callbacks;

import com.app.locator_official.ui.friends.FriendsViewModel;

import app.compat.ResultDispatcher;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.app.locator_official.ui.friends.FriendsViewModel$getFriendList$1", f = "FriendsViewModel.kt", l = {}, m = "invokeSuspend")
public final class FriendListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FriendsViewModel model;

    public FriendListLoader(FriendsViewModel friendsViewModel, Continuation<? super FriendListLoader> continuation) {
        super(2, (Continuation) continuation);
        this.model = friendsViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a new instance bound to the same view model, so no state carries over
        // between launches.
        return (Continuation) new FriendListLoader(this.model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh coroutine for the given continuation and runs its body once with Unit as
        // the resumed value.
        return ((FriendListLoader) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Single request = this.model.apiClient.api.getFriends();
        Scheduler ioScheduler = Schedulers.io();
        // A null scheduler stops here with a NullPointerException before anything is subscribed.
        if (ioScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        Single subscribed = request.subscribeOn(ioScheduler);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Single observed = subscribed.observeOn(mainScheduler);
        FriendsViewModel friendsViewModel = this.model;
        ResultDispatcher onSuccess = new ResultDispatcher(1, friendsViewModel);
        CallbackAdapter onError = new CallbackAdapter(0, friendsViewModel);
        observed.subscribe(onSuccess, onError);
        // Unit is returned as soon as the subscription is made, so the coroutine finishes before
        // the response arrives.
        return Unit.INSTANCE;
    }
}
