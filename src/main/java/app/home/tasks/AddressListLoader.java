package app.home.tasks;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.app.locator_official.ui.home.viewmodels.AddressListViewModel;

import app.ui.callbacks.CallbackAdapter;

import app.compat.ResultDispatcher;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.app.locator_official.ui.home.viewmodels.AddressListViewModel$getAddressList$1", f = "AddressListViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddressListLoader extends fg.g_2 implements Function2<Object, Object, Object> {
    public final AddressListViewModel viewModel;

    public AddressListLoader(AddressListViewModel model, Continuation continuation) {
        super(continuation);
        this.viewModel = model;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Ignores the first argument and always builds a new instance for the same view model with
        // the given completion.
        return (Continuation<Unit>) (Continuation) new AddressListLoader(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AddressListLoader) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(ag.j_2.a);
    }

    @Override
    public final Object h(Object obj) {
        AddressListViewModel model;
        ah.b_2.o(obj);
        model = this.viewModel;
        Single request = model.apiClientHolder.api.getAddresses();
        kg.i_2.f(request, "<this>");
        Scheduler scheduler = Schedulers.io();
        // Each null check throws before single.a is called, so no handlers are attached when a
        // scheduler is missing.
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        Single subscribed = request.subscribeOn(scheduler);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        if (mainThread == null) {
            throw new NullPointerException("scheduler == null");
        }
        Single single = subscribed.observeOn(mainThread);
        // h returns as soon as the handlers are attached, and results reach the view model only
        // through them.
        single.subscribe(new ConsumerSingleObserver(new ResultDispatcher(2, model), new CallbackAdapter(1, model)));
        return ag.j_2.a;
    }
}
