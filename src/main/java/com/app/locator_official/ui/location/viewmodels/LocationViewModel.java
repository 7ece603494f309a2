/*
 * Turns the location screens' requests into coroutines. Each method launches one task on
 * viewModelScope and passes this view model, so the task can post to the matching LiveData. The
 * reverse geocode runs on the IO dispatcher; save and delete start on the scope's main dispatcher.
 * A save with id 0 becomes an add and any other id an update. A delete always sends a one-element
 * id list.
 */
package com.app.locator_official.ui.location.viewmodels;

import android.location.Address;
import android.location.Geocoder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.List;

import app.fallback.ApiClientHolder;
import app.location.tasks.AddLocationTask;
import app.location.tasks.DeleteAddressTask;
import app.location.tasks.UpdateAddressTask;
import app.location.tasks.UserLocationTask;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.MutableLiveData;

/**
 * View model of the pick- and edit-location screens. Each request runs one task of
 * app/location/tasks; the task's two listeners post null on success and the error on failure to
 * one LiveData below, so the screen's one observer sees the outcome either way.
 */
public final class LocationViewModel extends ViewModel {
    public final ApiClientHolder apiClientHolder;
    /**
     * Kept for the tasks, which receive this view model; the pick screen searches forward with its
     * own Geocoder field.
     */
    public final Geocoder geocoder;

    /** Reverse geocode of the map centre (UserLocationTask): the addresses found, or null. */
    public final MutableLiveData<List<Address>> userAddresses = new MutableLiveData<>();

    /** POST user/address: null (LoadResultConsumer 3) or the error (ActivityCallback 4). */
    public final MutableLiveData<Throwable> successEvent = new MutableLiveData<>();

    /** POST user/address-update: null (DialogResultConsumer 1) or the error (ActivityListener 2). */
    public final MutableLiveData<Throwable> completedEvent = new MutableLiveData<>();

    /** POST user/address-delete: null (EventCallback 3) or the error (ErrorConsumer 1). */
    public final MutableLiveData<Throwable> resultLiveData = new MutableLiveData<>();

    /**
     * Observed by EditLocationActivity.kt under its own names; no task posts to them (the screen's
     * results come through the three LiveData above and the observers it registers on them).
     */
    public final MutableLiveData<Object> deleteResult = new MutableLiveData<>();
    public final MutableLiveData<Object> updateResult = new MutableLiveData<>();
    public final MutableLiveData<Object> errorMessage = new MutableLiveData<>();

    public LocationViewModel(ApiClientHolder apiClientHolder, Geocoder geocoder) {
        this.apiClientHolder = apiClientHolder;
        this.geocoder = geocoder;
    }

    private void launch(CoroutineContext context, Function2 block) {
        // The given context is combined with viewModelScope's. EmptyCoroutineContext keeps the
        // main dispatcher, while Dispatchers.getIO() replaces it with the IO one.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), context, CoroutineStart.DEFAULT, block);
    }

    /** The geocoder blocks, so the lookup runs off the main thread; the task posts its result. */
    public final void getUserLocation(double latitude, double longitude) {
        // Every camera stop launches a task and none is cancelled, so results may finish out of
        // order; the last to finish sets userAddresses.
        launch(Dispatchers.getIO(), new UserLocationTask(this, latitude, longitude, null));
    }

    /**
     * Saves the place: a new one (id 0, EditLocationActivity.DEFAULT_ID) is added, any other id is
     * updated. The neighbourhood has no key in either request.
     */
    public final void updateLocation(int id, String name, String city, String district, String neighbourhood, String street, String buildingNumber, double latitude, double longitude) {
        // For example, a new place arrives with id 0 and goes to AddLocationTask. Id 42 goes to
        // UpdateAddressTask as the string "42", from String.valueOf.
        if (id == 0) {
            launch(EmptyCoroutineContext.INSTANCE, new AddLocationTask(this, name, latitude, longitude, city, district, street, buildingNumber, null));
        } else {
            launch(EmptyCoroutineContext.INSTANCE, new UpdateAddressTask(this, String.valueOf(id), name, latitude, longitude, city, district, street, buildingNumber, null));
        }
    }

    public final void deleteLocation(int id) {
        // The delete task takes a list, so the single id is wrapped: deleting id 7 sends [7].
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(id);
        launch(EmptyCoroutineContext.INSTANCE, new DeleteAddressTask(this, ids, null));
    }
}
