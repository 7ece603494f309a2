/*
 * Coroutine body that sends a friend id to the rejectFriend endpoint and returns without waiting
 * for the reply. The call runs on the Rx io scheduler and is observed on the main thread. Both
 * outcomes land in the view model's removeStatus: UiResultHandler kind 0 posts null on success,
 * and ResultConsumer kind 0 posts the throwable on failure. Observers therefore read null as done
 * and non-null as an error.
 */
package app.ui.callbacks;

import app.fallback.ApiClientHolder;
import app.request.FriendRequestParams;
import com.app.locator_official.ui.friends.FriendsViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.app.locator_official.ui.friends.FriendsViewModel$removeFriend$1", f = "FriendsViewModel.kt", l = {}, m = "invokeSuspend")
public final class FriendRemover extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FriendsViewModel model;
    // Id sent in the request body; create copies it into each new instance.
    public final int friendId;

    public FriendRemover(FriendsViewModel friendsViewModel, int friendId, Continuation<? super FriendRemover> continuation) {
        super(2, (Continuation) continuation);
        this.model = friendsViewModel;
        this.friendId = friendId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new FriendRemover(this.model, this.friendId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FriendRemover) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ApiClientHolder apiClient = this.model.apiClient;
        // The id is wrapped in FriendRequestParams, the body type that rejectFriend takes.
        FriendRequestParams friendRequestParams = new FriendRequestParams(this.friendId);
        Single request = apiClient.api.rejectFriend(friendRequestParams);
        Scheduler ioScheduler = Schedulers.io();
        // A null scheduler stops here with a NullPointerException before the request is
        // subscribed.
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
        UiResultHandler onSuccess = new UiResultHandler(0, friendsViewModel);
        ResultConsumer onError = new ResultConsumer(0, friendsViewModel);
        // Nothing here waits on the Single; the coroutine ends as soon as the subscription is
        // made.
        observed.subscribe(onSuccess, onError);
        return Unit.INSTANCE;
    }
}
