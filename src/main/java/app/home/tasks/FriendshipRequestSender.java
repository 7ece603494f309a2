/*
 * Sends a friendship request by phone number for a HomeSharedViewModel, as a coroutine body that
 * starts an RxJava call and returns at once. invoke creates a new copy through a with the same
 * view model, phone and completion, then runs h on it with Unit. h wraps the phone in PhoneParams
 * and passes it to the API client's add-friend call. The call runs on the io scheduler, and its
 * outcome arrives on the Android main thread, where ActivityCallback takes success and
 * EventCallback takes failure.
 */
package app.home.tasks;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;

import app.fallback.ApiClientHolder;

import app.request.PhoneParams;

import app.ui.listeners.ActivityCallback;

import app.ui.listeners.EventCallback;

import kotlin.Unit;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel$sendFriendshipRequest$1", f = "HomeSharedViewModel.kt", l = {}, m = "invokeSuspend")
public final class FriendshipRequestSender extends fg.g_2 implements Function2<Object, Object, Object> {
    public final HomeSharedViewModel viewModel;
    // Phone number passed unchanged into the request body.
    public final String phone;

    public FriendshipRequestSender(HomeSharedViewModel model, String phone, dg.d_2<? super FriendshipRequestSender> continuation) {
        super(continuation);
        this.viewModel = model;
        this.phone = phone;
    }

    @Override
    public final dg.d_2<Unit> a(Object obj, dg.d_2<?> completion) {
        // Both the view model and the phone carry over, so a re-run sends the same request.
        return (dg.d_2<Unit>) (dg.d_2) new FriendshipRequestSender(this.viewModel, this.phone, (dg.d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FriendshipRequestSender) (Object) a((CoroutineScope) scope, (dg.d_2) continuation)).h(Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        HomeSharedViewModel model;
        // Rethrows a failed incoming result before any request is built.
        ResultKt.throwOnFailure(obj);
        model = viewModel;
        ApiClientHolder holder = model.apiClientHolder;
        PhoneParams params = new PhoneParams(phone);
        // Throws NullPointerException here if the view model has no API client holder, before the
        // request is made.
        holder.getClass();
        Single request = holder.api.addFriend(params);
        internal.Intrinsics.checkNotNullParameter(request, "<this>");
        Scheduler scheduler = Schedulers.io();
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // The add-friend call runs on the io scheduler.
        SingleSubscribeOn subscribed = new SingleSubscribeOn<>(request, scheduler);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        if (mainThread == null) {
            throw new NullPointerException("scheduler == null");
        }
        // Switches delivery to the Android main thread for both handlers.
        Single single = new SingleObserveOn<>(subscribed, mainThread);
        single.subscribe(new ConsumerSingleObserver<>(new ActivityCallback(3, model), new EventCallback(2, model)));
        // Returns before the server answers.
        return Unit.INSTANCE;
    }
}
