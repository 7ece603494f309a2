package com.app.locator_official.ui.friends;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.v_2;

import app.fallback.ApiClientHolder;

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
     * both outcomes. Typed Object
     * because the posters build a kotlin.Pair while the observer reads an ag.e_2; EventLiveData
     * stores the pair as that ag.e_2.
     */
    public final v_2<Object> friendsLiveData = new ag.EventLiveData();

    /** Outcome of a friend removal: null when removed, else the error. */
    public final v_2<Throwable> removeStatus = new v_2<>();

    /** Outcome of a notification switch change: null when saved, else the error. */
    public final v_2<Throwable> notificationsUpdated = new v_2<>();

    public FriendsViewModel(ApiClientHolder apiClient) {
        this.apiClient = apiClient;
    }
}
