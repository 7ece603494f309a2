/*
 * Holds the API client and three MutableLiveData for the friends list and friend details screens.
 * The coroutines given this model call apiClient and post their outcomes here, while the
 * activities only observe. Each activity gets its own instance from its own ViewModelStore, so the
 * two screens do not share this state.
 */
package com.app.locator_official.ui.friends;

import androidx.lifecycle.ViewModel;

import app.fallback.ApiClientHolder;
import androidx.lifecycle.MutableLiveData;

/**
 * State of the friends list and friend details screens. The work itself is done by the coroutines
 * that take this model: FriendListLoader (GET user/friends), FriendRemover (POST
 * user/friend-reject) and UpdateUserNotificationsCoroutine (POST user/friend-notification).
 */
public final class FriendsViewModel extends ViewModel {
    public final ApiClientHolder apiClient;

    /**
     * The friends list as a (list, null) or (null, error) pair. The loader's success and error
     * handlers both post it here, so the list screen's single observer (ActivityListener) sees
     * both outcomes.
     */
    public final MutableLiveData<Object> friendsLiveData = new MutableLiveData<>();

    /** Outcome of a friend removal: null when removed, else the error. */
    public final MutableLiveData<Throwable> removeStatus = new MutableLiveData<>();

    /** Outcome of a notification switch change: null when saved, else the error. */
    public final MutableLiveData<Throwable> notificationsUpdated = new MutableLiveData<>();

    /**
     * The only dependency; the observable fields start empty until a coroutine posts to them.
     */
    public FriendsViewModel(ApiClientHolder apiClient) {
        this.apiClient = apiClient;
    }
}
