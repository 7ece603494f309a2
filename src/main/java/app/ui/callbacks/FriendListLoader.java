package app.ui.callbacks;

import basics.UnitValue;
import com.app.locator_official.ui.friends.FriendsViewModel;

import continuations.Resumable;
import app.compat.ResultDispatcher;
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
 * Fetches the friend list. It never suspends: it subscribes and returns at once, so results arrive
 * later through the observer callbacks.
 */
@DebugInfo(c = "com.app.locator_official.ui.friends.FriendsViewModel$getFriendList$1", f = "FriendsViewModel.kt", l = {}, m = "invokeSuspend")
public final class FriendListLoader extends SuspendBlock implements Lambda2 {
    public final FriendsViewModel model;

    public FriendListLoader(FriendsViewModel friendsViewModel, Resumable<? super FriendListLoader> continuation) {
        super(continuation);
        this.model = friendsViewModel;
    }

    @Override
    public final Resumable<UnitValue> create(Object obj, Resumable<?> continuation) {
        return (Resumable<UnitValue>) (Resumable) new FriendListLoader(this.model, (Resumable) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FriendListLoader) (Object) create((TaskScope) obj, (Resumable) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SingleValue request = this.model.apiClient.api.getFriendList();
        WorkScheduler ioScheduler = SchedulerPool.IO;
        // Fails fast with a NullPointerException if the IO scheduler has not been set up.
        if (ioScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // The request runs on the IO scheduler and its result is delivered on the main scheduler,
        // so the callbacks can update UI-bound state.
        SubscribeOnSingle subscribed = new SubscribeOnSingle<>(request, ioScheduler);
        HandlerWorkScheduler mainScheduler = MainSchedulers.MAIN;
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        SingleValue observed = new ObserveOnSingle<>(subscribed, mainScheduler);
        FriendsViewModel friendsViewModel = this.model;
        // Success goes to ResultDispatcher kind 1. Errors go to CallbackAdapter kind 0, which
        // posts the throwable to the model's errorEvent.
        ResultDispatcher onSuccess = new ResultDispatcher(1, friendsViewModel);
        CallbackAdapter onError = new CallbackAdapter(0, friendsViewModel);
        observed.subscribe(new ConsumerObserver<>(onSuccess, onError));
        return UnitValue.INSTANCE;
    }
}
