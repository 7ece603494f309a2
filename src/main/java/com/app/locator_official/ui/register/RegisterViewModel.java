/*
 * Holds the registration screen's API client holder and user preferences, and publishes outcomes
 * as a live-data pair of login response and throwable that the register activity observes.
 */
package com.app.locator_official.ui.register;

import kotlin.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.model.LoginResponse;
import app.core2.UserPrefs;
import app.fallback.ApiClientHolder;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterViewModel extends ViewModel {

    public final ApiClientHolder repository;

    public final UserPrefs preferences;

    public final MutableLiveData<Pair<LoginResponse, Throwable>> resultLiveData;


    public RegisterViewModel(ApiClientHolder repository, UserPrefs prefs) {
        super();
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.repository = repository;
        this.preferences = prefs;
        // Starts with no value, so observers receive nothing until a result is posted.
        resultLiveData = new MutableLiveData<>();
    }

}
