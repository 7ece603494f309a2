/*
 * Computes two distance-based values between a given point and a value produced by ResultConsumer
 * for a HomeSharedViewModel. invoke builds a copy through a with the same view model and
 * coordinates, then runs h on it with Unit. h creates a Single from ResultConsumer using the
 * Application context and maps its value through DistanceMapper against the stored coordinates.
 * ResultCallback receives the mapped pair and MultiResultHandler receives errors. Unlike the other
 * loaders, no scheduler is set, so subscription and delivery stay on the thread that runs h unless
 * ResultConsumer switches threads.
 */
package app.home.tasks;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import android.app.Application;

import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;

import app.ui.callbacks.ResultConsumer;

import app.ui.listeners.ResultCallback;

import app.callback.MultiResultHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel$calculateTimeBetweenAdresses$1", f = "HomeSharedViewModel.kt", l = {}, m = "invokeSuspend")
public final class TimeBetweenAddressesLoader extends fg.g_2 implements Function2<Object, Object, Object> {
    public final HomeSharedViewModel viewModel;
    // With longitude, the fixed point that DistanceMapper measures against.
    public final double latitude;
    public final double longitude;

    public TimeBetweenAddressesLoader(HomeSharedViewModel model, double lat, double lng, dg.d_2<? super TimeBetweenAddressesLoader> continuation) {
        super(continuation);
        this.viewModel = model;
        this.latitude = lat;
        this.longitude = lng;
    }

    @Override
    public final dg.d_2<Unit> a(Object obj, dg.d_2<?> completion) {
        // All three captured values carry into the copy.
        return (dg.d_2<Unit>) (dg.d_2) new TimeBetweenAddressesLoader(this.viewModel, this.latitude, this.longitude, (dg.d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TimeBetweenAddressesLoader) (Object) a((CoroutineScope) scope, (dg.d_2) continuation)).h(Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        HomeSharedViewModel model;
        ResultKt.throwOnFailure(obj);
        model = viewModel;
        Application context = model.application;
        internal.Intrinsics.checkNotNullParameter(context, "context");
        // DistanceMapper casts this Single's value to a Pair of Numbers, so it must emit latitude
        // and longitude in that form.
        Single created = Single.create(new ResultConsumer(4, context));
        // Example: a point 900 m from the stored coordinates maps to the pair (10, 36).
        Single single = created.map(new DistanceMapper(latitude, longitude));
        // The success consumer gets the mapped integer pair, not the raw value.
        single.subscribe(new ConsumerSingleObserver(new ResultCallback(3, model), new MultiResultHandler(1, model)));
        return Unit.INSTANCE;
    }
}
