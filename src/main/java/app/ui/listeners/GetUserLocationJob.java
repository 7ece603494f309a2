/*
 * Coroutine step that starts a one-shot Rx Single and returns at once. The source is built by
 * ResultConsumer from the application context, runs on the IO scheduler and delivers on the
 * Android main thread. Success goes to ActivityCallback and failure to EventCallback, both bound
 * to the chat model. The step has no suspension point, and a and invoke create and run a fresh
 * copy for each launch.
 */
package app.ui.listeners;

import android.app.Application;

import com.app.locator_official.ui.chat.ChatViewModel;

import app.ui.callbacks.ResultConsumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.operators.single.SingleCreate;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;

/** Coroutine body that loads the user's location in the background and hands the result to the chat model. */
@DebugMetadata(c = "com.app.locator_official.ui.chat.ChatViewModel$getUserLocation$1", f = "ChatViewModel.kt", l = {}, m = "invokeSuspend")
public final class GetUserLocationJob extends fg.g_2 implements Function2<Object, Object, Object> {
    public final ChatViewModel model;

    @Override
    public final Object h(Object result) {
        // Rethrows a failure passed in from the previous resume; on the first run the input is
        // Unit, and nothing is thrown.
        ResultKt.throwOnFailure(result);
        Application context = this.model.context;
        ResultConsumer onSubscribe = new ResultConsumer(4, context);
        SingleCreate source = new SingleCreate<>(onSubscribe);
        Scheduler subscribeScheduler = Schedulers.io();
        if (subscribeScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // subscribeOn moves the creation work onto an IO thread, and observeOn then returns
        // results to the main thread, so the callbacks can touch UI state.
        SingleSubscribeOn subscribed = new SingleSubscribeOn<>(source, subscribeScheduler);
        Scheduler observeScheduler = AndroidSchedulers.mainThread();
        if (observeScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Single observed = new SingleObserveOn<>(subscribed, observeScheduler);
        ChatViewModel model = this.model;
        ActivityCallback onSuccess = new ActivityCallback(1, model);
        EventCallback onError = new EventCallback(1, model);
        // Subscribing starts the work. Success goes to ActivityCallback and failure to EventCallback,
        // and the job returns without waiting.
        observed.subscribe(new ConsumerSingleObserver<>(onSuccess, onError));
        // Unit is returned before the location arrives, so callers of this job cannot wait on the
        // result.
        return Unit.INSTANCE;
    }

    public GetUserLocationJob(ChatViewModel model, dg.d_2<? super GetUserLocationJob> cont) {
        super(cont);
        this.model = model;
    }

    @Override
    public final dg.d_2<Unit> a(Object value, dg.d_2<?> cont) {
        // Each launch gets a new instance bound to the same model, so state from an earlier run is
        // not shared.
        return (dg.d_2<Unit>) (dg.d_2) new GetUserLocationJob(model, (dg.d_2) cont);
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        // Builds a fresh instance and resumes it with Unit, which is how the coroutine is started.
        return ((GetUserLocationJob) (Object) a((CoroutineScope) scope, (dg.d_2) cont)).h(Unit.INSTANCE);
    }
}
