package app.location.tasks;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import ag.j_2;

import ah.b_2;

import app.fallback.ApiClientHolder;
import app.request.AddressParams;
import app.ui.listeners.ActivityCallback;
import app.ui.listeners.LoadResultConsumer;

import com.app.locator_official.ui.location.viewmodels.LocationViewModel;

import dg.d_2;

import fg.e_2;
import fg.g_2;

import jg.p_2;

import kf.h_2;

import io.reactivex.rxjava3.core.Single;

import kg.i_2;

import sg.a0_2;

/**
 * Each field is fixed at construction and a(...) copies every one into a new instance. A field
 * added here must also be added to the constructor and to a(...).
 */
@e_2(c = "com.app.locator_official.ui.location.viewmodels.LocationViewModel$addLocation$1", f = "LocationViewModel.kt", l = {}, m = "invokeSuspend")
public final class AddLocationTask extends g_2 implements p_2<Object, Object, Object> {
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
        b_2.o(obj);
        ApiClientHolder api = viewModel.apiClientHolder;
        // Arguments must follow AddressParams order: name, latitude, longitude, street, city,
        // region, country. Latitude and longitude are both doubles, and the four address parts are
        // all Strings, so a swap still compiles.
        AddressParams localAddress = new AddressParams(this.name, this.latitude, this.longitude, this.street, this.city, this.region, this.country);
        api.getClass();
        Single response = api.api.addAddress(localAddress);
        i_2.f(response, "<this>");
        // Subscribe on the background scheduler, deliver the result on the main thread
        kf.g_2 ioScheduler = yf.a_2.b;
        // If either scheduler is null, the task ends with NullPointerException and nothing is
        // subscribed. The request has already been built by then.
        if (ioScheduler != null) {
            uf.h_2 subscribed = new uf.h_2(response, ioScheduler);
            lf.b_2 mainScheduler = lf.a_2.a;
            if (mainScheduler != null) {
                h_2 result = new uf.g_2(subscribed, mainScheduler);
                LocationViewModel locationViewModel = viewModel;
                rf.b_2 observable = new rf.b_2(new LoadResultConsumer(3, locationViewModel), new ActivityCallback(4, locationViewModel));
                // Returns as soon as the subscription is made. The outcome reaches the view model
                // only through the two listeners, never through this return value.
                result.a(observable);
                return j_2.a;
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
    public final d_2<j_2> a(Object obj, d_2<?> completion) {
        return (d_2<j_2>) (d_2) new AddLocationTask(viewModel, this.name, this.latitude, this.longitude, this.street, this.city, this.region, this.country, (d_2) completion);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // Throws ClassCastException unless the first argument is an a0_2 and the second a d_2.
        return ((AddLocationTask) (Object) a((a0_2) obj, (d_2) obj2)).h(j_2.a);
    }
}
