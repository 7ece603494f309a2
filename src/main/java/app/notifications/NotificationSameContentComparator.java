package app.notifications;

import kotlin.jvm.functions.Function2;
import app.api.model.NotificationsResponse;
import kotlin.jvm.internal.Lambda;

/**
 * Content is equal when the createdAt values match under Intrinsics.areEqual. Friend status and
 * other fields are not compared here.
 */
public final class NotificationSameContentComparator extends Lambda implements Function2 {

    public static final NotificationSameContentComparator INSTANCE = new NotificationSameContentComparator();

    public NotificationSameContentComparator() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NotificationsResponse.NotificationData notificationData = (NotificationsResponse.NotificationData) obj;
        NotificationsResponse.NotificationData notificationData2 = (NotificationsResponse.NotificationData) obj2;
        return Boolean.valueOf(internal.Intrinsics.areEqual(notificationData.getCreatedAt(), notificationData2.getCreatedAt()));
    }
}
