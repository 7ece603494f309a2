package com.app.locator_official.ui.profile;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import internal.Intrinsics;

import common.ProfileLoadAction;

import app.fallback.ApiClientHolder;

import app.core2.UserPrefs;

import app.api.model.LoginResponse;

import model.User;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Holds the profile load result and a message string for ProfileActivity to observe. Both start
 * without a value.
 */
public final class ProfileViewModel extends ViewModel {
    public final ApiClientHolder api;
    public final UserPrefs prefs;
    public final MutableLiveData<LoginResponse> loginResult;
    public final MutableLiveData<String> message;

    /** The stored login's user (id only), posted with {@link #loginResult}; null when signed out. */
    public final MutableLiveData<User> user;
    /**
     * The profile photo path: EventCallback posts it after GET user/profile, ErrorConsumer posts
     * null on a failure, and the screen observes it as {@link #message}. Both names are that one
     * LiveData.
     */
    public final MutableLiveData<String> profilePicUrlLiveData;
    public final MutableLiveData<String> resultEvent;

    public ProfileViewModel(ApiClientHolder apiClientHolder, UserPrefs userPrefs) {
        super();
        // Only prefs is null-checked; api is stored as given.
        Intrinsics.checkNotNullParameter(userPrefs, "prefs");
        this.prefs = userPrefs;
        this.api = apiClientHolder;
        this.loginResult = new MutableLiveData<LoginResponse>();
        this.message = new MutableLiveData<String>();
        this.user = new MutableLiveData<User>();
        this.profilePicUrlLiveData = (MutableLiveData<String>) this.message;
        this.resultEvent = this.profilePicUrlLiveData;
    }

    /**
     * This is called on every resume of ProfileActivity. Each call starts a new load and does not
     * cancel an earlier one.
     */
    public final void refreshProfile() {
        // Starts ProfileLoadAction in this view model's scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileLoadAction(this, null));
    }

    /** The same load as {@link #refreshProfile()} (after a registration or a photo upload). */
    public final void reloadProfile() {
        refreshProfile();
    }

    /** The same load as {@link #refreshProfile()}. */
    public final void reload() {
        refreshProfile();
    }
}
