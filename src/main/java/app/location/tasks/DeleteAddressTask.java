package app.location.tasks;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;

import ag.j_2;

import ah.b_2;

import app.request.AddressIdListParams;
import app.fallback.ApiClientHolder;
import app.ui.listeners.ErrorConsumer;
import app.ui.listeners.EventCallback;

import com.app.locator_official.ui.location.viewmodels.LocationViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.List;

import kotlin.jvm.functions.Function2;

import io.reactivex.rxjava3.core.Single;

import kg.i_2;

import kotlinx.coroutines.CoroutineScope;

/**
 * a(...) hands the same list reference to the new instance. Changing that list afterwards can
 * change what is sent.
 */
@DebugMetadata(c = "com.app.locator_official.ui.location.viewmodels.LocationViewModel$deleteAddress$1", f = "LocationViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteAddressTask extends fg.g_2 implements Function2<Object, Object, Object> {
    public final LocationViewModel viewModel;
    public final List<Integer> addressIds;

    @Override
    public final Object h(Object obj) {
        b_2.o(obj);
        ApiClientHolder api = viewModel.apiClientHolder;
        // All ids go in a single request. An empty or null list is passed on unchecked.
        AddressIdListParams addressIdList = new AddressIdListParams(addressIds);
        api.getClass();
        Single response = api.api.deleteAddress(addressIdList);
        i_2.f(response, "<this>");
        // Subscribe on the background scheduler, deliver the result on the main thread
        Scheduler ioScheduler = Schedulers.io();
        // If either scheduler is null, the task fails with NullPointerException and the delete is
        // never subscribed.
        if (ioScheduler != null) {
            Single subscribed = response.subscribeOn(ioScheduler);
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            if (mainScheduler != null) {
                Single result = subscribed.observeOn(mainScheduler);
                LocationViewModel locationViewModel = viewModel;
                ConsumerSingleObserver observable = new ConsumerSingleObserver(new EventCallback(3, locationViewModel), new ErrorConsumer(1, locationViewModel));
                // Returns without waiting for the delete. The view model learns the outcome only
                // through the two listeners.
                result.subscribe(observable);
                return j_2.a;
            } else {
                throw new NullPointerException("scheduler == null");
            }
        } else {
            throw new NullPointerException("scheduler is null");
        }
    }

    public DeleteAddressTask(LocationViewModel locationViewModel, List<Integer> list, Continuation completion) {
        super(completion);
        this.viewModel = locationViewModel;
        this.addressIds = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DeleteAddressTask(viewModel, this.addressIds, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteAddressTask) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(j_2.a);
    }
}
