package app.notifications;

import com.app.locator_official.ui.notifications.NotificationsViewModel;


import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import sg.a0_2;

import app.ui.handlers.ActivityCallbackHandler;
import app.ui.handlers.CallbackRouter;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import kotlin.jvm.functions.Function2;

@fg.e_2(c = "com.app.locator_official.ui.notifications.NotificationsViewModel$getNotificationList$1", f = "NotificationsViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetNotificationListSuspend extends fg.g_2 implements Function2<Object, Object, Object> {
    public final NotificationsViewModel viewModel;

    public GetNotificationListSuspend(NotificationsViewModel notificationsViewModel, dg.d_2<? super GetNotificationListSuspend> continuation) {
        super(continuation);
        this.viewModel = notificationsViewModel;
    }

    @Override
    public final Object h(Object obj) {
        ah.b_2.o(obj);
        Single request = this.viewModel.apiClientHolder.api.getNotifications();
        Scheduler ioScheduler = Schedulers.io();
        // Both null checks run before any wrapping, so an unset value fails with
        // NullPointerException and no request is built.
        if (ioScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // The request is wrapped with ioScheduler first and then with mainScheduler. Keep this
        // order.
        SingleSubscribeOn subscribed = new SingleSubscribeOn<>(request, ioScheduler);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Single observed = new SingleObserveOn<>(subscribed, mainScheduler);
        NotificationsViewModel notificationsViewModel = this.viewModel;
        ActivityCallbackHandler onSuccess = new ActivityCallbackHandler(3, notificationsViewModel);
        CallbackRouter onError = new CallbackRouter(3, notificationsViewModel);
        // The list reaches the view model only through these two handlers. h itself always returns
        // ag.j_2.a.
        observed.subscribe(new ConsumerSingleObserver<>(onSuccess, onError));
        return ag.j_2.a;
    }

    @Override
    public final dg.d_2<ag.j_2> a(Object obj, dg.d_2<?> continuation) {
        // Each call builds a fresh instance bound to the same view model.
        return (dg.d_2<ag.j_2>) (dg.d_2) new GetNotificationListSuspend(this.viewModel, (dg.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body with ag.j_2.a. The scope argument is used only
        // for the cast.
        return ((GetNotificationListSuspend) (Object) a((a0_2) obj, (dg.d_2) obj2)).h(ag.j_2.a);
    }
}
