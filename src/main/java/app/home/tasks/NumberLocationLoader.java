/*
 * Looks up a location for a phone number for a HomeSharedViewModel from a coroutine body that
 * starts an RxJava request and returns without waiting. invoke makes a new instance through a with
 * the same view model, phone and completion, then runs h on it with Unit. h asks the API client
 * for the location of the phone, runs the call on the io scheduler and delivers the outcome on the
 * Android main thread. On success ListenerAdapter posts the response, paired with null, to the
 * view model's numberLocation; on failure DispatchingCallback handles the error.
 */
package app.home.tasks;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;

import app.fallback.ApiClientHolder;

import app.locator.callbacks.DispatchingCallback;

import kotlin.Unit;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel$getNumberLocation$1", f = "HomeSharedViewModel.kt", l = {}, m = "invokeSuspend")
public final class NumberLocationLoader extends fg.g_2 implements Function2<Object, Object, Object> {
    public final HomeSharedViewModel viewModel;
    // Phone number passed as the lookup key to the location request.
    public final String phone;

    public NumberLocationLoader(HomeSharedViewModel model, String phone, dg.d_2<? super NumberLocationLoader> continuation) {
        super(continuation);
        this.viewModel = model;
        this.phone = phone;
    }

    @Override
    public final dg.d_2<Unit> a(Object obj, dg.d_2<?> completion) {
        // The copy keeps the phone so that it queries the same number.
        return (dg.d_2<Unit>) (dg.d_2) new NumberLocationLoader(this.viewModel, this.phone, (dg.d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NumberLocationLoader) (Object) a((CoroutineScope) scope, (dg.d_2) continuation)).h(Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        HomeSharedViewModel model;
        // Rethrows a failed incoming result; invoke passes Unit.
        ResultKt.throwOnFailure(obj);
        model = viewModel;
        String phoneNumber = phone;
        ApiClientHolder client = model.apiClientHolder;
        // Throws NullPointerException if the API client holder is null, before any request is
        // built.
        client.getClass();
        internal.Intrinsics.checkNotNullParameter(phoneNumber, "phone");
        Single request = client.api.getLocation(phoneNumber);
        internal.Intrinsics.checkNotNullParameter(request, "<this>");
        Scheduler scheduler = Schedulers.io();
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // The location request runs on the io scheduler.
        SingleSubscribeOn subscribed = new SingleSubscribeOn<>(request, scheduler);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        if (mainThread == null) {
            throw new NullPointerException("scheduler == null");
        }
        // Delivers the response on the Android main thread.
        Single single = new SingleObserveOn<>(subscribed, mainThread);
        // The success path is ListenerAdapter's accept, which writes a response and null pair to
        // numberLocation.
        single.subscribe(new ConsumerSingleObserver<>(new ListenerAdapter(model), new DispatchingCallback(3, model)));
        return Unit.INSTANCE;
    }
}
