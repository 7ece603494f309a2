/*
 * Suspend lambda that sends one friend's notification on/off setting to the API for the friends
 * view model. create and invoke build a fresh instance per call and then run invokeSuspend.
 * invokeSuspend only builds and subscribes an RxJava Single and returns immediately. The request
 * runs on the io scheduler, and its outcome reaches a CallbackDispatcher on success or a
 * ResultCallback on error, both on the main thread and both targeting the view model.
 */
package app.ui.callbacks;

import com.app.locator_official.ui.friends.FriendsViewModel;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.fallback.ApiClientHolder;
import app.ui.listeners.ResultCallback;
import app.request.NotificationSettingsParams;
import kotlin.ResultKt;

@DebugMetadata(c = "com.app.locator_official.ui.friends.FriendsViewModel$updateUserNotifications$1", f = "FriendsViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateUserNotificationsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final int friendId;
    public final FriendsViewModel model;

    public UpdateUserNotificationsCoroutine(FriendsViewModel friendsViewModel, int friendId, boolean enabled, Continuation<? super UpdateUserNotificationsCoroutine> resumable) {
        // Arity 2 matches Function2: a receiver plus the continuation.
        super(2, (Continuation) resumable);
        this.model = friendsViewModel;
        this.friendId = friendId;
        this.enabled = enabled;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> resumable) {
        // Each call gets a new instance carrying the same view model, friend id and flag, so no
        // state leaks between runs.
        return (Continuation) new UpdateUserNotificationsCoroutine(this.model, this.friendId, this.enabled, (Continuation) resumable);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke ignores any prior state by going through create, then runs the body with Unit as
        // the resume value.
        return ((UpdateUserNotificationsCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any request is
        // built.
        ResultKt.throwOnFailure(obj);
        ApiClientHolder apiClient = this.model.apiClient;
        // The flag is sent as an integer, so true becomes 1 and false becomes 0.
        NotificationSettingsParams notificationSettingsParams = new NotificationSettingsParams(this.friendId, this.enabled ? 1 : 0);
        Single request = apiClient.api.updateFriendNotification(notificationSettingsParams);
        Scheduler ioScheduler = Schedulers.io();
        // Each scheduler and the time unit is checked before use. A missing one fails with a
        // NullPointerException naming the argument.
        if (ioScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        Single subscribed = request.subscribeOn(ioScheduler);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Single observed = subscribed.observeOn(mainScheduler);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        Scheduler timerScheduler = Schedulers.computation();
        if (timeUnit == null) {
            throw new NullPointerException("unit is null");
        }
        if (timerScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // timeInterval wraps the response with the elapsed milliseconds measured on the
        // computation scheduler. The kind 0 success handler ignores that value, so only the
        // arrival of a success matters.
        Single timed = observed.timeInterval(timeUnit, timerScheduler);
        FriendsViewModel friendsViewModel = this.model;
        CallbackDispatcher onSuccess = new CallbackDispatcher(0, friendsViewModel);
        ResultCallback onError = new ResultCallback(1, friendsViewModel);
        // Subscribing starts the request. invokeSuspend returns Unit without waiting for the
        // response.
        timed.subscribe(onSuccess, onError);
        return Unit.INSTANCE;
    }
}
