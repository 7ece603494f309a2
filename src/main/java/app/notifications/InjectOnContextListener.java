/*
 * Context-available callback that runs injection for the activity it was created with. The
 * activity's injected flag ensures this happens at most once.
 */
package app.notifications;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.app.locator_official.ui.notifications.NotificationsActivity;

public final class InjectOnContextListener implements OnContextAvailableListener {
    public final BaseInjectActivity activity;

    public InjectOnContextListener(NotificationsActivity notificationsActivity) {
        this.activity = notificationsActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseInjectActivity baseInjectActivity = this.activity;
        // The flag is set before injectNotificationsActivity runs, so injection happens at most once even if the
        // context listener fires again.
        if (!baseInjectActivity.injected) {
            baseInjectActivity.injected = true;
            // The component returned by generatedComponent must implement Injectable. Otherwise
            // this cast throws ClassCastException after injected is already true, so a later
            // callback will not retry.
            Injectable injectable = (Injectable) baseInjectActivity.generatedComponent();
            NotificationsActivity notificationsActivity = (NotificationsActivity) baseInjectActivity;
            injectable.injectNotificationsActivity();
        }
    }
}
