/*
 * Forwards a semantic action value onto a notification action builder through one static call.
 */
package app.compat;

import android.app.Notification;

public final class NotificationActionCompat {
    public static void setSemanticAction(Notification.Action.Builder builder, int semanticAction) {
        builder.setSemanticAction(semanticAction);
    }
}
