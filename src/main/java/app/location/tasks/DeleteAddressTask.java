/*
 * Asks the server, through the view model's API client, to delete the addresses whose ids were
 * captured, and hands the outcome back to the view model. invoke calls a to build a fresh copy
 * bound to the given completion, then runs h on it. h wraps the id list in an AddressIdListParams
 * and gets a Single from deleteAddress. It subscribes on the io scheduler and observes on the main
 * thread, with one handler for success and one for error.
 */
package app.location.tasks;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;

import app.request.AddressIdListParams;
import app.fallback.ApiClientHolder;
import app.ui.listeners.ErrorConsumer;
import app.ui.listeners.EventCallback;

import com.app.locator_official.ui.location.viewmodels.LocationViewModel;

import dg.d_2;

import fg.g_2;

import java.util.List;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import io.reactivex.rxjava3.core.Single;

import internal.Intrinsics;

import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.app.locator_official.ui.location.viewmodels.LocationViewModel$deleteAddress$1", f = "LocationViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteAddressTask extends g_2 implements Function2<Object, Object, Object> {
    public final LocationViewModel viewModel;
    // Passed unchanged into AddressIdListParams; neither emptiness nor duplicates are checked in
    // this class.
    public final List<Integer> addressIds;

    @Override
    public final Object h(Object obj) {
        // Unit.INSTANCE from invoke is not a failed Result, so this only throws when h is resumed
        // with a failure.
        ResultKt.throwOnFailure(obj);
        ApiClientHolder api = viewModel.apiClientHolder;
        AddressIdListParams addressIdList = new AddressIdListParams(addressIds);
        // Throws NullPointerException if viewModel.apiClientHolder is null.
        api.getClass();
        Single response = api.api.deleteAddress(addressIdList);
        Intrinsics.checkNotNullParameter(response, "<this>");
        // Subscribe on the background scheduler, deliver the result on the main thread
        Scheduler ioScheduler = Schedulers.io();
        // Both scheduler checks throw before subscribing, so no delete is started when either
        // scheduler is missing.
        if (ioScheduler != null) {
            SingleSubscribeOn subscribed = new SingleSubscribeOn(response, ioScheduler);
            Scheduler mainScheduler = AndroidSchedulers.mainThread();
            if (mainScheduler != null) {
                Single result = new SingleObserveOn(subscribed, mainScheduler);
                LocationViewModel locationViewModel = viewModel;
                // The first consumer gets the success value and the second the error; both run on
                // the main thread and both receive this view model.
                ConsumerSingleObserver observable = new ConsumerSingleObserver(new EventCallback(3, locationViewModel), new ErrorConsumer(1, locationViewModel));
                // h does not wait for the server: it returns Unit once subscribed.
                result.subscribe(observable);
                return Unit.INSTANCE;
            } else {
                throw new NullPointerException("scheduler == null");
            }
        } else {
            throw new NullPointerException("scheduler is null");
        }
    }

    public DeleteAddressTask(LocationViewModel locationViewModel, List<Integer> list, d_2<? super DeleteAddressTask> completion) {
        super(completion);
        this.viewModel = locationViewModel;
        this.addressIds = list;
    }

    @Override
    public final d_2<Unit> a(Object obj, d_2<?> completion) {
        // The copy shares the same id list reference and view model, so the ids sent are whatever
        // that list holds when h builds the parameters.
        return (d_2<Unit>) (d_2) new DeleteAddressTask(viewModel, this.addressIds, (d_2) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteAddressTask) (Object) a((CoroutineScope) obj, (d_2) obj2)).h(Unit.INSTANCE);
    }
}
