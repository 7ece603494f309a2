package app.ui.callbacks;

import app.fallback.ApiClientHolder;
import app.request.FriendRequestParams;
import basics.UnitValue;
import com.app.locator_official.ui.friends.FriendsViewModel;

import continuations.Resumable;
import functions.Lambda2;
import rxandroid.HandlerWorkScheduler;
import rxandroid.MainSchedulers;
import rxcore.SingleValue;
import rxcore.WorkScheduler;
import rxobservers.ConsumerObserver;
import rxschedulers.SchedulerPool;
import rxsingle.ObserveOnSingle;
import rxsingle.SubscribeOnSingle;
import scopes.TaskScope;
import suspendlambdas.DebugInfo;
import suspendlambdas.SuspendBlock;

/**
 * Removes one friend by id. It never suspends: it subscribes and returns at once. The outcome
 * reaches the model's removeStatus later, null on success and the throwable on failure.
 */
@DebugInfo(c = "com.app.locator_official.ui.friends.FriendsViewModel$removeFriend$1", f = "FriendsViewModel.kt", l = {}, m = "invokeSuspend")
public final class FriendRemover extends SuspendBlock implements Lambda2 {
    public final FriendsViewModel model;
    public final int friendId;

    public FriendRemover(FriendsViewModel friendsViewModel, int friendId, Resumable<? super FriendRemover> continuation) {
        super(continuation);
        this.model = friendsViewModel;
        this.friendId = friendId;
    }

    @Override
    public final Resumable<UnitValue> create(Object obj, Resumable<?> continuation) {
        return (Resumable<UnitValue>) (Resumable) new FriendRemover(this.model, this.friendId, (Resumable) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FriendRemover) (Object) create((TaskScope) obj, (Resumable) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ApiClientHolder apiClient = this.model.apiClient;
        // The id is sent as given; no range or validity check is made here.
        FriendRequestParams friendRequestParams = new FriendRequestParams(this.friendId);
        SingleValue request = apiClient.api.removeFriend(friendRequestParams);
        WorkScheduler ioScheduler = SchedulerPool.IO;
        // Fails fast with a NullPointerException if the IO scheduler has not been set up.
        if (ioScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // The request runs on the IO scheduler and its result is delivered on the main scheduler,
        // so the removeStatus updates happen on the main thread.
        SubscribeOnSingle subscribed = new SubscribeOnSingle<>(request, ioScheduler);
        HandlerWorkScheduler mainScheduler = MainSchedulers.MAIN;
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        SingleValue observed = new ObserveOnSingle<>(subscribed, mainScheduler);
        FriendsViewModel friendsViewModel = this.model;
        // UiResultHandler kind 0 posts null on success and ResultConsumer kind 0 posts the
        // throwable. Changing either kind breaks how removeStatus is read.
        UiResultHandler onSuccess = new UiResultHandler(0, friendsViewModel);
        ResultConsumer onError = new ResultConsumer(0, friendsViewModel);
        observed.subscribe(new ConsumerObserver<>(onSuccess, onError));
        return UnitValue.INSTANCE;
    }
}
