/*
 * Reads the current user location for a HomeSharedViewModel through an RxJava Single started from
 * a coroutine body. invoke builds a new copy with a, tied to the same view model and completion,
 * and runs h on it with Unit. h builds a Single from ResultConsumer, using the view model's
 * Application as context, and runs its subscribe logic on the io scheduler. The outcome is
 * delivered on the Android main thread: CallbackRouter receives the value and ActionRouter
 * receives any error. The coroutine ends as soon as the subscription is made.
 */
package app.home.tasks;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.app.Application;

import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;

import app.ui.callbacks.ResultConsumer;

import app.ui.handlers.CallbackRouter;

import app.ui.handlers.ActionRouter;

import kotlin.Unit;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel$getCurrentUserLocation$1", f = "HomeSharedViewModel.kt", l = {}, m = "invokeSuspend")
public final class CurrentLocationLoader extends fg.g_2 implements Function2<Object, Object, Object> {
    // Provides the Application context and is handed to both result handlers.
    public final HomeSharedViewModel viewModel;

    public CurrentLocationLoader(HomeSharedViewModel model, dg.d_2<? super CurrentLocationLoader> continuation) {
        super(continuation);
        this.viewModel = model;
    }

    @Override
    public final dg.d_2<Unit> a(Object obj, dg.d_2<?> completion) {
        return (dg.d_2<Unit>) (dg.d_2) new CurrentLocationLoader(this.viewModel, (dg.d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CurrentLocationLoader) (Object) a((CoroutineScope) scope, (dg.d_2) continuation)).h(Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        HomeSharedViewModel model;
        // Rethrows a failed incoming result; invoke passes Unit, so execution goes on.
        ResultKt.throwOnFailure(obj);
        model = viewModel;
        // The Application is used rather than an Activity, so the work is not tied to one screen.
        Application context = model.application;
        internal.Intrinsics.checkNotNullParameter(context, "context");
        // The Single only does its work once subscribed below; creating it starts nothing.
        Single created = Single.create(new ResultConsumer(4, context));
        Scheduler scheduler = Schedulers.io();
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // The creation logic runs on the io scheduler when subscribed.
        SingleSubscribeOn subscribed = new SingleSubscribeOn<>(created, scheduler);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        if (mainThread == null) {
            throw new NullPointerException("scheduler == null");
        }
        // Switches delivery of the value or error to the Android main thread.
        Single single = new SingleObserveOn<>(subscribed, mainThread);
        single.subscribe(new ConsumerSingleObserver<>(new CallbackRouter(2, model), new ActionRouter(2, model)));
        return Unit.INSTANCE;
    }
}
