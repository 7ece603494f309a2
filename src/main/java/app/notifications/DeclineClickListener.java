/*
 * Handles a tap on a notification's profile picture, where NotificationsAdapter attaches it. It
 * keeps the adapter and one notification, and on a click forwards that notification to the adapter
 * listener's onDecline.
 */
package app.notifications;

import android.view.View;

import app.api.model.NotificationsResponse;

public final class DeclineClickListener implements View.OnClickListener {
    public final NotificationsAdapter adapter;
    public final NotificationsResponse.NotificationData data;

    public DeclineClickListener(NotificationsAdapter notificationsAdapter, NotificationsResponse.NotificationData notificationData) {
        this.adapter = notificationsAdapter;
        this.data = notificationData;
    }

    @Override
    public final void onClick(View view) {
        NotificationsAdapter notificationsAdapter = this.adapter;
        NotificationsResponse.NotificationData notificationData = this.data;
        // The listener is read at click time. While it is null the click does nothing.
        NotificationsAdapter.NotificationActionListener notificationActionListener = notificationsAdapter.listener;
        if (notificationActionListener != null) {
            notificationActionListener.onDecline(notificationData);
        }
    }
}
