/*
 * A single-method interface whose hook the activity component implements.
 */
package screens;

/** One of the activity component's injector interfaces (ActivityComponentImpl.onCreateHook); the component implements it. */
public interface ScreenInjector {
    void onCreateHook();
}
