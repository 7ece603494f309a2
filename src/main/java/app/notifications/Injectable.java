package app.notifications;

/**
 * Implemented by the object c() returns. InjectOnContextListener calls injectNotificationsActivity at most once per
 * activity.
 */
public interface Injectable {
    void injectNotificationsActivity();
}
