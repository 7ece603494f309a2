package app.notifications;

/**
 * Implemented by the object generatedComponent() returns. InjectOnContextListener calls injectNotificationsActivity at most once per
 * activity.
 */
public interface Injectable {
    void injectNotificationsActivity();
}
