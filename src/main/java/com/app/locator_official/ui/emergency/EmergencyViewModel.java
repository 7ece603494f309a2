/*
 * Holds what the help request needs (the API holder, the application and a Geocoder) and the one
 * LiveData its outcome is posted to. The work runs elsewhere and only reads these fields.
 */
package com.app.locator_official.ui.emergency;

import android.app.Application;
import android.location.Geocoder;

import androidx.lifecycle.ViewModel;

import app.fallback.ApiClientHolder;
import androidx.lifecycle.MutableLiveData;

/**
 * The emergency "help me" request. SendEmergencyCoroutine does the work (last location, geocoded
 * address or "lat, lng", POST user/help) and reports here: null when the help request was sent,
 * the error when it failed.
 */
public final class EmergencyViewModel extends ViewModel {

    public final ApiClientHolder apiClientHolder;
    public final Application context;
    public final Geocoder geocoder;

    /** null: sent; a Throwable: failed. */
    public final MutableLiveData<Throwable> emergencyResult = new MutableLiveData<>();

    public EmergencyViewModel(ApiClientHolder apiClientHolder, Application context, Geocoder geocoder) {
        this.apiClientHolder = apiClientHolder;
        this.context = context;
        this.geocoder = geocoder;
    }
}
