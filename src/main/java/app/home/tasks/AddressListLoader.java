/*
 * Fetches an address list for an AddressListViewModel as a coroutine body that starts an RxJava
 * request and returns without waiting for it. invoke builds a fresh copy through a, bound to the
 * same view model and the given completion, then runs h on that copy with Unit. h takes the
 * request from the view model's API client, subscribes to it on the io scheduler and observes it
 * on the Android main thread. Success goes to ResultDispatcher and failure to CallbackAdapter,
 * both built around the view model.
 */
package app.home.tasks;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.app.locator_official.ui.home.viewmodels.AddressListViewModel;

import app.ui.callbacks.CallbackAdapter;

import app.compat.ResultDispatcher;

import kotlin.Unit;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.app.locator_official.ui.home.viewmodels.AddressListViewModel$getAddressList$1", f = "AddressListViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddressListLoader extends fg.g_2 implements Function2<Object, Object, Object> {
    // View model that supplies the API client and that both result handlers receive.
    public final AddressListViewModel viewModel;

    public AddressListLoader(AddressListViewModel model, dg.d_2<? super AddressListLoader> continuation) {
        super(continuation);
        this.viewModel = model;
    }

    @Override
    public final dg.d_2<Unit> a(Object obj, dg.d_2<?> completion) {
        // Only the view model is carried into the new copy; the first argument is not used.
        return (dg.d_2<Unit>) (dg.d_2) new AddressListLoader(this.viewModel, (dg.d_2) completion);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AddressListLoader) (Object) a((CoroutineScope) obj, (dg.d_2) continuation)).h(Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        AddressListViewModel model;
        // Rethrows if the incoming value is a failed result; invoke always passes Unit, so the
        // normal path continues.
        ResultKt.throwOnFailure(obj);
        model = this.viewModel;
        Single request = model.apiClientHolder.api.getAddresses();
        internal.Intrinsics.checkNotNullParameter(request, "<this>");
        Scheduler scheduler = Schedulers.io();
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // The network call starts on the io scheduler, not on the thread that runs this coroutine
        // body.
        SingleSubscribeOn subscribed = new SingleSubscribeOn<>(request, scheduler);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        if (mainThread == null) {
            throw new NullPointerException("scheduler == null");
        }
        // Moves delivery of the result or error onto the Android main thread, so both handlers run
        // there.
        Single single = new SingleObserveOn<>(subscribed, mainThread);
        single.subscribe(new ConsumerSingleObserver<>(new ResultDispatcher(2, model), new CallbackAdapter(1, model)));
        // Returns before the response arrives; any later outcome reaches the view model only
        // through the two handlers.
        return Unit.INSTANCE;
    }
}
