package app.notifications;

import jg.p_2;

import app.api.model.NotificationsResponse;

/**
 * Content is equal when the createdAt values match under kg.i_2.a. Friend status and other fields
 * are not compared here.
 */
public final class NotificationSameContentComparator extends kg.j_2 implements p_2 {

    public static final NotificationSameContentComparator INSTANCE = new NotificationSameContentComparator();

    public NotificationSameContentComparator() {
        super(2);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        NotificationsResponse.NotificationData notificationData = (NotificationsResponse.NotificationData) obj;
        NotificationsResponse.NotificationData notificationData2 = (NotificationsResponse.NotificationData) obj2;
        return Boolean.valueOf(kg.i_2.a(notificationData.getCreatedAt(), notificationData2.getCreatedAt()));
    }
}
