/*
 * Reports whether two notifications are the same list item. It returns TRUE only when both the id
 * and the friend status match. For example, id 5 with status 0 and id 5 with status 1 give FALSE,
 * so a status change counts as a different item.
 */
package app.notifications;

import kotlin.jvm.functions.Function2;
import app.api.model.NotificationsResponse;
import kotlin.jvm.internal.Lambda;

public final class NotificationSameItemComparator extends Lambda implements Function2 {

    public static final NotificationSameItemComparator INSTANCE = new NotificationSameItemComparator();

    public NotificationSameItemComparator() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NotificationsResponse.NotificationData notificationData = (NotificationsResponse.NotificationData) obj;
        NotificationsResponse.NotificationData notificationData2 = (NotificationsResponse.NotificationData) obj2;
        boolean sameItem = false;
        if (notificationData.getId() == notificationData2.getId() && notificationData.getFriendStatus() == notificationData2.getFriendStatus())
            sameItem = true;
        return Boolean.valueOf(sameItem);
    }
}
