/*
 * Coroutine body that asks the server to approve a friend request for one notification id.
 * FriendRequestCallback launches it in the view model's scope. The body builds FriendRequestParams
 * from the id and gets the approval Single from the view model's API client. It runs the call on
 * RxJava's io scheduler and delivers the result on the Android main thread to two handlers built
 * with the view model. The coroutine ends as soon as the subscription is made and does not wait
 * for the reply.
 */
package app.notifications;

import com.app.locator_official.ui.notifications.NotificationsViewModel;

import kotlin.Unit;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import app.callback.DispatchHandler;
import app.callback.MultiResultHandler;
import app.fallback.ApiClientHolder;
import app.request.FriendRequestParams;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.app.locator_official.ui.notifications.NotificationsViewModel$acceptFriendship$1", f = "NotificationsViewModel.kt", l = {}, m = "invokeSuspend")
public final class AcceptFriendshipSuspend extends fg.g_2 implements Function2<Object, Object, Object> {
    public final NotificationsViewModel viewModel;
    public final int notificationId;

    public AcceptFriendshipSuspend(NotificationsViewModel notificationsViewModel, int notificationId, dg.d_2<? super AcceptFriendshipSuspend> continuation) {
        super(continuation);
        this.viewModel = notificationsViewModel;
        this.notificationId = notificationId;
    }

    @Override
    public final Object h(Object obj) {
        // Rethrows when resumed with a failure result. invoke starts the body with Unit.INSTANCE,
        // so on that path nothing is thrown here.
        ResultKt.throwOnFailure(obj);
        ApiClientHolder apiClientHolder = this.viewModel.apiClientHolder;
        FriendRequestParams friendRequestParams = new FriendRequestParams(this.notificationId);
        Single request = apiClientHolder.api.approveFriend(friendRequestParams);
        Scheduler ioScheduler = Schedulers.io();
        // SingleSubscribeOn and SingleObserveOn are built directly rather than through the Single
        // operators, so each scheduler is null-checked by hand first.
        if (ioScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // The order matters. subscribeOn starts the request on an io thread, and the observeOn
        // wrapped around it moves the success or error signal to the main thread before either
        // handler runs.
        SingleSubscribeOn subscribed = new SingleSubscribeOn<>(request, ioScheduler);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Single observed = new SingleObserveOn<>(subscribed, mainScheduler);
        NotificationsViewModel notificationsViewModel = this.viewModel;
        MultiResultHandler onSuccess = new MultiResultHandler(2, notificationsViewModel);
        DispatchHandler onError = new DispatchHandler(2, notificationsViewModel);
        // The outcome reaches the view model only through these two handlers. h itself always
        // returns Unit.INSTANCE.
        observed.subscribe(new ConsumerSingleObserver<>(onSuccess, onError));
        return Unit.INSTANCE;
    }

    @Override
    public final dg.d_2<Unit> a(Object obj, dg.d_2<?> continuation) {
        // Creates a new instance bound to the same view model and id but to the given
        // continuation. The first argument is not used.
        return (dg.d_2<Unit>) (dg.d_2) new AcceptFriendshipSuspend(this.viewModel, this.notificationId, (dg.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body with Unit.INSTANCE. The scope argument is used only
        // for the cast.
        return ((AcceptFriendshipSuspend) (Object) a((CoroutineScope) obj, (dg.d_2) obj2)).h(Unit.INSTANCE);
    }
}
