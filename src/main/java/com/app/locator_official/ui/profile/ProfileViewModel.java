package com.app.locator_official.ui.profile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.common.collect.h_2;
import com.google.gson.internal.d_2;

import internal.Intrinsics;

import common.ProfileLoadAction;

import app.fallback.ApiClientHolder;

import app.core2.UserPrefs;

import app.api.model.LoginResponse;

/**
 * Holds the profile load result and a message string for ProfileActivity to observe. Both start
 * without a value.
 */
public final class ProfileViewModel extends ViewModel {
    public final ApiClientHolder api;
    public final UserPrefs prefs;
    public final MutableLiveData<LoginResponse> loginResult;
    public final MutableLiveData<String> message;

    public ProfileViewModel(ApiClientHolder apiClientHolder, UserPrefs userPrefs) {
        super();
        // Only prefs is null-checked; api is stored as given.
        Intrinsics.checkNotNullParameter(userPrefs, "prefs");
        this.prefs = userPrefs;
        this.api = apiClientHolder;
        this.loginResult = new MutableLiveData<LoginResponse>();
        this.message = new MutableLiveData<String>();
    }

    /**
     * This is called on every resume of ProfileActivity. Each call starts a new load and does not
     * cancel an earlier one.
     */
    public final void refreshProfile() {
        // Starts ProfileLoadAction in this view model's scope
        h_2.q(d_2.u(this), null, new ProfileLoadAction(this, null), 3);
    }
}
