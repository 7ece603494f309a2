package app.notifications;

/**
 * Implemented by the object generatedComponent() returns. InjectOnContextListener calls inject2 at most once per
 * activity.
 */
public interface Injectable {
    void inject2();
}
