/*
 * Sends a new address to the server through the view model's API client and routes the reply back
 * to that view model. The constructor captures the view model and the address fields. a copies
 * them into a fresh instance bound to a new completion, and invoke runs a and then h on that copy.
 * h packs the fields into an AddressParams and gets a Single from addAddress. It runs the
 * subscription on the RxJava io scheduler, delivers the outcome on the Android main thread, and
 * returns as soon as it has subscribed.
 */
package app.location.tasks;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;

import app.fallback.ApiClientHolder;
import app.request.AddressParams;
import app.ui.listeners.ActivityCallback;
import app.ui.listeners.LoadResultConsumer;

import com.app.locator_official.ui.location.viewmodels.LocationViewModel;

import dg.d_2;

import fg.g_2;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import io.reactivex.rxjava3.core.Single;

import internal.Intrinsics;

import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.app.locator_official.ui.location.viewmodels.LocationViewModel$addLocation$1", f = "LocationViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddLocationTask extends g_2 implements Function2<Object, Object, Object> {
    // Supplies apiClientHolder for the request and is handed to both result handlers, so success
    // and failure are both reported to this view model.
    public final LocationViewModel viewModel;
    public final String name;
    public final double latitude;
    public final double longitude;
    public final String street;
    public final String city;
    public final String region;
    public final String country;

    @Override
    public final Object h(Object obj) {
        // Rethrows only when obj is a failed Result; invoke passes Unit.INSTANCE, so on that path
        // nothing is thrown here.
        ResultKt.throwOnFailure(obj);
        ApiClientHolder api = viewModel.apiClientHolder;
        AddressParams localAddress = new AddressParams(this.name, this.latitude, this.longitude, this.street, this.city, this.region, this.country);
        // A null holder throws NullPointerException here, after the parameters are built but
        // before any request object is obtained.
        api.getClass();
        Single response = api.api.addAddress(localAddress);
        Intrinsics.checkNotNullParameter(response, "<this>");
        // Subscribe on the background scheduler, deliver the result on the main thread
        Scheduler ioScheduler = Schedulers.io();
        // Each null branch throws NullPointerException before subscribing, so h either subscribes
        // and returns Unit or fails without starting the call.
        if (ioScheduler != null) {
            SingleSubscribeOn subscribed = new SingleSubscribeOn(response, ioScheduler);
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            if (mainScheduler != null) {
                Single result = new SingleObserveOn(subscribed, mainScheduler);
                LocationViewModel locationViewModel = viewModel;
                // In RxJava's ConsumerSingleObserver the first consumer receives the success value
                // and the second receives the error, both on the main thread because of the
                // observeOn step above.
                ConsumerSingleObserver observable = new ConsumerSingleObserver(new LoadResultConsumer(3, locationViewModel), new ActivityCallback(4, locationViewModel));
                // Subscribing is what starts the work; h returns Unit right after, so the reply is
                // handled later and asynchronously.
                result.subscribe(observable);
                return Unit.INSTANCE;
            } else {
                throw new NullPointerException("scheduler == null");
            }
        } else {
            throw new NullPointerException("scheduler is null");
        }
    }

    public AddLocationTask(LocationViewModel locationViewModel, String name, double latitude, double longitude, String street, String city, String region, String country, d_2<? super AddLocationTask> completion) {
        super(completion);
        this.viewModel = locationViewModel;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.street = street;
        this.city = city;
        this.region = region;
        this.country = country;
    }

    @Override
    public final d_2<Unit> a(Object obj, d_2<?> completion) {
        // obj is ignored, and the copy carries the same view model and address values, so two
        // invocations send two separate add requests.
        return (d_2<Unit>) (d_2) new AddLocationTask(viewModel, this.name, this.latitude, this.longitude, this.street, this.city, this.region, this.country, (d_2) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException unless the first argument is an CoroutineScope and the second a d_2.
        return ((AddLocationTask) (Object) a((CoroutineScope) obj, (d_2) obj2)).h(Unit.INSTANCE);
    }
}
