/*
 * Holds the notifications screen's two results and the API client that the load and accept
 * coroutines read. The activity launches those coroutines on this view model's scope, so they
 * survive a rotation but stop when the view model is cleared.
 */
package com.app.locator_official.ui.notifications;

import androidx.lifecycle.ViewModel;

import java.util.List;

import app.api.model.NotificationsResponse;
import app.fallback.ApiClientHolder;
import kotlin.Pair;
import androidx.lifecycle.MutableLiveData;

/**
 * State of the notifications screen. GetNotificationListSuspend loads GET user/notifications and
 * AcceptFriendshipSuspend posts POST user/friend-approve.
 */
public final class NotificationsViewModel extends ViewModel {
    public final ApiClientHolder apiClientHolder;

    /**
     * The notification list as (list, null) or (null, error). The loader's success handler posts
     * it as notificationEvents and its error handler as notificationsResult: both names hold this
     * one LiveData, so the screen's single observer sees both outcomes.
     */
    public final MutableLiveData<Pair<List<NotificationsResponse.NotificationData>, Throwable>> notificationEvents = new MutableLiveData<>();
    /**
     * The alias works by reference: a post under one name overwrites the value seen under the
     * other, so only the latest outcome is kept.
     */
    public final MutableLiveData<Pair<List<NotificationsResponse.NotificationData>, Throwable>> notificationsResult = notificationEvents;

    /** Outcome of accepting a friend request: null when accepted, else the error. */
    public final MutableLiveData<Throwable> errorEvent = new MutableLiveData<>();

    public NotificationsViewModel(ApiClientHolder apiClientHolder) {
        this.apiClientHolder = apiClientHolder;
    }
}
