package app.home.tasks;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import android.app.Application;

import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;

import app.ui.callbacks.ResultConsumer;

import app.ui.listeners.ResultCallback;

import app.callback.MultiResultHandler;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel$calculateTimeBetweenAdresses$1", f = "HomeSharedViewModel.kt", l = {}, m = "invokeSuspend")
public final class TimeBetweenAddressesLoader extends fg.g_2 implements Function2<Object, Object, Object> {
    public final HomeSharedViewModel viewModel;
    public final double latitude;
    public final double longitude;

    // lat and lng are the fixed point that every run measures from, up to the coordinate pair
    // emitted upstream.
    public TimeBetweenAddressesLoader(HomeSharedViewModel model, double lat, double lng, Continuation continuation) {
        super(continuation);
        this.viewModel = model;
        this.latitude = lat;
        this.longitude = lng;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Latitude and longitude carry over, so each new instance measures from the same point.
        return (Continuation<Unit>) (Continuation) new TimeBetweenAddressesLoader(this.viewModel, this.latitude, this.longitude, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TimeBetweenAddressesLoader) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(ag.j_2.a);
    }

    @Override
    public final Object h(Object obj) {
        HomeSharedViewModel model;
        ah.b_2.o(obj);
        model = viewModel;
        Application context = model.application;
        kg.i_2.f(context, "context");
        // Unlike the network loaders, this chain wraps no scheduler around the source.
        Single created = Single.create(new ResultConsumer(4, context));
        // DistanceMapper turns the pair into two truncated integers before either handler sees it.
        Single single = created.map(new DistanceMapper(latitude, longitude));
        single.subscribe(new ConsumerSingleObserver(new ResultCallback(3, model), new MultiResultHandler(1, model)));
        return ag.j_2.a;
    }
}
