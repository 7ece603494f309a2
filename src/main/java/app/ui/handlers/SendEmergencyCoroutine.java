/*
 * Coroutine body that sends an emergency help request from the view model's scope. A Single built
 * from ResultConsumer(4, context) supplies a Pair that CallbackRouter kind 0 reads as coordinates,
 * geocodes and submits. The outcome reaches ActionRouter kind 0 on success or MultiTypeCallback
 * kind 1 on error. create builds a fresh instance bound to the same view model for each launch,
 * and invoke runs that instance.
 */
package app.ui.handlers;

import android.app.Application;

import com.app.locator_official.ui.emergency.EmergencyActivity;
import com.app.locator_official.ui.emergency.EmergencyViewModel;

import app.ui.callbacks.ResultConsumer;
import app.ui.listeners.MultiTypeCallback;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import io.reactivex.rxjava3.internal.operators.single.SingleCreate;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import kotlin.ResultKt;

@DebugMetadata(c = "com.app.locator_official.ui.emergency.EmergencyViewModel$sendEmergency$1", f = "EmergencyViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendEmergencyCoroutine extends fg.g_2 implements Function2<Object, Object, Object> {
    public final EmergencyViewModel viewModel;

    public SendEmergencyCoroutine(EmergencyViewModel emergencyViewModel, Continuation<? super SendEmergencyCoroutine> continuation) {
        super(continuation);
        this.viewModel = emergencyViewModel;
    }

    /** The help button passes its screen; the work is the screen's view model's. */
    public SendEmergencyCoroutine(EmergencyActivity activity, Continuation<? super SendEmergencyCoroutine> continuation) {
        this(activity.getViewModel(), continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new SendEmergencyCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendEmergencyCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        // If the coroutine resumed with a failure, it is rethrown before any request is built.
        ResultKt.throwOnFailure(obj);
        Application context = this.viewModel.context;
        internal.Intrinsics.checkNotNullParameter(context, "context");
        ResultConsumer resultConsumer = new ResultConsumer(4, context);
        SingleCreate source = new SingleCreate<>(resultConsumer);
        EmergencyViewModel emergencyViewModel = this.viewModel;
        CallbackRouter callback = new CallbackRouter(0, emergencyViewModel);
        // flatMap swaps the location value for the submit-help Single, so a geocoding IOException
        // or request error reaches the error callback.
        Single mapped = source.flatMap(callback);
        Scheduler ioScheduler = Schedulers.io();
        if (ioScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // Subscribing on io moves the whole chain off the main thread, including the blocking
        // geocoder call inside the flatMap.
        SingleSubscribeOn subscribed = new SingleSubscribeOn<>(mapped, ioScheduler);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        // Results are delivered on the main thread; postValue in the callbacks would also work
        // from other threads.
        Single observed = new SingleObserveOn<>(subscribed, mainScheduler);
        EmergencyViewModel emergencyViewModel1 = this.viewModel;
        ActionRouter onSuccess = new ActionRouter(0, emergencyViewModel1);
        MultiTypeCallback onError = new MultiTypeCallback(1, emergencyViewModel1);
        // subscribe returns immediately, so the body finishes with Unit while the request
        // continues on its schedulers.
        observed.subscribe(new ConsumerSingleObserver<>(onSuccess, onError));
        return Unit.INSTANCE;
    }
}
