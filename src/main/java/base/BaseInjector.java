/*
 * A single no-argument callback that the implementing component supplies.
 */
package base;

/** One of the activity component's injector interfaces (ActivityComponentImpl.onStopHook); the component implements it. */
public interface BaseInjector {
    void onStopHook();
}
