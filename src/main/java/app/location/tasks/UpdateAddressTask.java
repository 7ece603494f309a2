/*
 * Sends edited address details to the server through the view model's API client and reports the
 * reply to the view model on the main thread. The constructor stores the view model and eight
 * address values, and a clones them into a new instance with a new completion. invoke runs that
 * clone's h. h builds an AddressUpdateParams, gets a Single from updateAddress, and subscribes to
 * it on the io scheduler. The result is observed on the main thread through a success handler and
 * an error handler.
 */
package app.location.tasks;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;

import app.fallback.ApiClientHolder;
import app.request.AddressUpdateParams;
import app.ui.listeners.ActivityListener;
import app.ui.listeners.DialogResultConsumer;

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

@DebugMetadata(c = "com.app.locator_official.ui.location.viewmodels.LocationViewModel$updateAddress$1", f = "LocationViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateAddressTask extends g_2 implements Function2<Object, Object, Object> {
    // Source of apiClientHolder and the object both result handlers are built around.
    public final LocationViewModel viewModel;
    public final String label;
    public final String street;
    public final double latitude;
    public final double longitude;
    public final String city;
    public final String state;
    public final String postalCode;
    public final String country;

    @Override
    public final Object h(Object obj) {
        // Throws only when resumed with a failed Result; the Unit passed from invoke never
        // triggers it.
        ResultKt.throwOnFailure(obj);
        ApiClientHolder api = viewModel.apiClientHolder;
        // The argument order here is label, street, coordinates, then city, state, postalCode and
        // country, which differs from the AddressParams order used when adding, so swapping two
        // String fields compiles without complaint.
        AddressUpdateParams address = new AddressUpdateParams(label, street, latitude, longitude, city, state, postalCode, country);
        // A null holder from the view model throws NullPointerException at this point.
        api.getClass();
        Single response = api.api.updateAddress(address);
        Intrinsics.checkNotNullParameter(response, "<this>");
        // Subscribe on the background scheduler, deliver the result on the main thread
        Scheduler ioScheduler = Schedulers.io();
        // Either missing scheduler throws before the subscription, so the update is never started
        // in that case.
        if (ioScheduler != null) {
            SingleSubscribeOn subscribed = new SingleSubscribeOn(response, ioScheduler);
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            if (mainScheduler != null) {
                Single result = new SingleObserveOn(subscribed, mainScheduler);
                LocationViewModel locationViewModel = viewModel;
                // The first consumer handles a successful response and the second an error, each
                // called on the main thread with this view model captured.
                ConsumerSingleObserver observable = new ConsumerSingleObserver(new DialogResultConsumer(1, locationViewModel), new ActivityListener(2, locationViewModel));
                // Returns right after subscribing; the response arrives later on the main thread.
                result.subscribe(observable);
                return Unit.INSTANCE;
            } else {
                throw new NullPointerException("scheduler == null");
            }
        } else {
            throw new NullPointerException("scheduler is null");
        }
    }

    public UpdateAddressTask(LocationViewModel locationViewModel, String label, String street, double latitude, double longitude, String city, String state, String postalCode, String country, d_2<? super UpdateAddressTask> completion) {
        super(completion);
        this.viewModel = locationViewModel;
        this.label = label;
        this.street = street;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.state = state;
        this.postalCode = postalCode;
        this.country = country;
    }

    @Override
    public final d_2<Unit> a(Object obj, d_2<?> completion) {
        // obj is ignored; each call yields an independent task with identical field values, so
        // repeated invocations send repeated updates.
        return (d_2<Unit>) (d_2) new UpdateAddressTask(viewModel, this.label, this.street, this.latitude, this.longitude, this.city, this.state, this.postalCode, this.country, (d_2) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateAddressTask) (Object) a((CoroutineScope) obj, (d_2) obj2)).h(Unit.INSTANCE);
    }
}
