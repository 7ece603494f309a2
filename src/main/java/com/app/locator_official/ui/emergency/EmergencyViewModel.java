package com.app.locator_official.ui.emergency;

import android.app.Application;
import android.location.Geocoder;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.v_2;

import app.fallback.ApiClientHolder;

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
    public final v_2<Throwable> emergencyResult = new v_2<>();

    public EmergencyViewModel(ApiClientHolder apiClientHolder, Application context, Geocoder geocoder) {
        this.apiClientHolder = apiClientHolder;
        this.context = context;
        this.geocoder = geocoder;
    }
}
