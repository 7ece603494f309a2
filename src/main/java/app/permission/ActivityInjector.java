/*
 * Contract that the activity component is cast to so it can inject an activity.
 */
package app.permission;

public interface ActivityInjector {
    void inject();
}
