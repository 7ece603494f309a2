package app.home.tasks;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;

import app.fallback.ApiClientHolder;

import app.request.PhoneParams;

import app.ui.listeners.ActivityCallback;

import app.ui.listeners.EventCallback;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel$sendFriendshipRequest$1", f = "HomeSharedViewModel.kt", l = {}, m = "invokeSuspend")
public final class FriendshipRequestSender extends fg.g_2 implements Function2<Object, Object, Object> {
    public final HomeSharedViewModel viewModel;
    public final String phone;

    public FriendshipRequestSender(HomeSharedViewModel model, String phone, Continuation continuation) {
        super(continuation);
        this.viewModel = model;
        this.phone = phone;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // The new instance keeps the same view model and phone, so each run targets the same
        // number.
        return (Continuation<Unit>) (Continuation) new FriendshipRequestSender(this.viewModel, this.phone, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FriendshipRequestSender) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(ag.j_2.a);
    }

    @Override
    public final Object h(Object obj) {
        HomeSharedViewModel model;
        ah.b_2.o(obj);
        model = viewModel;
        ApiClientHolder holder = model.apiClientHolder;
        // A new PhoneParams wraps the stored phone on every run of h.
        PhoneParams params = new PhoneParams(phone);
        // getClass() throws NullPointerException if the view model has no client holder.
        holder.getClass();
        Single request = holder.api.addFriend(params);
        kg.i_2.f(request, "<this>");
        Scheduler scheduler = Schedulers.io();
        // Throws before single.a, so a null scheduler leaves no handler attached.
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        Single subscribed = request.subscribeOn(scheduler);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        if (mainThread == null) {
            throw new NullPointerException("scheduler == null");
        }
        Single single = subscribed.observeOn(mainThread);
        // h returns once the handlers are attached, and the outcome reaches the view model only
        // through them.
        single.subscribe(new ConsumerSingleObserver(new ActivityCallback(3, model), new EventCallback(2, model)));
        return ag.j_2.a;
    }
}
