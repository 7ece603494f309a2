/*
 * Reverse-geocodes the captured latitude and longitude through the view model's geocoder and
 * publishes the resulting address list, or null, to the view model's userAddresses. invoke builds
 * a fresh instance through a and runs its h, which does the lookup synchronously on the calling
 * thread.
 */
package app.location.tasks;

import kotlin.Unit;

import kotlin.ResultKt;

import android.location.Address;

import com.app.locator_official.ui.location.viewmodels.LocationViewModel;

import dg.d_2;

import kotlin.coroutines.Continuation;

import fg.g_2;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function2;

import internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.app.locator_official.ui.location.viewmodels.LocationViewModel$getUserLocation$1", f = "LocationViewModel.kt", l = {}, m = "invokeSuspend")
public final class UserLocationTask extends fg.g_2 implements Function2<Object, Object, Object> {
    public final LocationViewModel viewModel;
    public final double latitude;
    public final double longitude;

    @Override
    public final Object h(Object obj) {
        ResultKt.throwOnFailure(obj);
        List<Address> fullAddressList;
        try {
            // Asks for at most one result, so a successful list holds zero or one Address.
            fullAddressList = viewModel.geocoder.getFromLocation(this.latitude, this.longitude, 1);
            Intrinsics.checkNotNull(fullAddressList);
        } catch (Exception e) {
            fullAddressList = null;
        }
        Objects.toString(fullAddressList);
        // Observers receive either the list or null, so a failed lookup replaces any earlier value
        // with null.
        viewModel.userAddresses.postValue(fullAddressList);
        return Unit.INSTANCE;
    }

    public UserLocationTask(LocationViewModel locationViewModel, double latitude, double longitude, Continuation completion) {
        super(completion);
        this.viewModel = locationViewModel;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Copies the view model and both coordinates into a new instance bound to the given
        // completion, leaving this one unchanged.
        return (Continuation<Unit>) (Continuation) new UserLocationTask(viewModel, this.latitude, this.longitude, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UserLocationTask) (Object) a((CoroutineScope) obj, (d_2) obj2)).h(Unit.INSTANCE);
    }
}
