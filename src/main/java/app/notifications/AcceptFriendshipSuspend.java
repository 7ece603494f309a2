package app.notifications;

import com.app.locator_official.ui.notifications.NotificationsViewModel;

import jg.p_2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import sg.a0_2;

import app.callback.DispatchHandler;
import app.callback.MultiResultHandler;
import app.fallback.ApiClientHolder;
import app.request.FriendRequestParams;

@fg.e_2(c = "com.app.locator_official.ui.notifications.NotificationsViewModel$acceptFriendship$1", f = "NotificationsViewModel.kt", l = {}, m = "invokeSuspend")
public final class AcceptFriendshipSuspend extends fg.g_2 implements p_2<Object, Object, Object> {
    public final NotificationsViewModel viewModel;
    public final int notificationId;

    public AcceptFriendshipSuspend(NotificationsViewModel notificationsViewModel, int notificationId, dg.d_2<? super AcceptFriendshipSuspend> continuation) {
        super(continuation);
        this.viewModel = notificationsViewModel;
        this.notificationId = notificationId;
    }

    @Override
    public final Object h(Object obj) {
        ah.b_2.o(obj);
        ApiClientHolder apiClientHolder = this.viewModel.apiClientHolder;
        // The notification id passed in becomes the request parameter.
        FriendRequestParams friendRequestParams = new FriendRequestParams(this.notificationId);
        Single request = apiClientHolder.api.approveFriend(friendRequestParams);
        kf.g_2 ioScheduler = yf.a_2.b;
        // Both null checks run before any wrapping, so an unset value fails with
        // NullPointerException and no request is built.
        if (ioScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // The request is wrapped with ioScheduler first and then with mainScheduler. Keep this
        // order.
        uf.h_2 subscribed = new uf.h_2<>(request, ioScheduler);
        lf.b_2 mainScheduler = lf.a_2.a;
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        kf.h_2 observed = new uf.g_2<>(subscribed, mainScheduler);
        NotificationsViewModel notificationsViewModel = this.viewModel;
        MultiResultHandler onSuccess = new MultiResultHandler(2, notificationsViewModel);
        DispatchHandler onError = new DispatchHandler(2, notificationsViewModel);
        // The outcome reaches the view model only through these two handlers. h itself always
        // returns ag.j_2.a.
        observed.a(new rf.b_2<>(onSuccess, onError));
        return ag.j_2.a;
    }

    @Override
    public final dg.d_2<ag.j_2> a(Object obj, dg.d_2<?> continuation) {
        // Each call builds a fresh instance with the same view model and id.
        return (dg.d_2<ag.j_2>) (dg.d_2) new AcceptFriendshipSuspend(this.viewModel, this.notificationId, (dg.d_2) continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body with ag.j_2.a. The scope argument is used only
        // for the cast.
        return ((AcceptFriendshipSuspend) (Object) a((a0_2) obj, (dg.d_2) obj2)).h(ag.j_2.a);
    }
}
