package app.notifications;

/**
 * Implemented by the object c() returns. InjectOnContextListener calls inject2 at most once per
 * activity.
 */
public interface Injectable {
    void inject2();
}
