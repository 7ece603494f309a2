/*
 * Two names for one call: the default injectEmergencyActivity forwards to perform(), so
 * implementers only supply perform.
 */
package app.ui.handlers;

/**
 * Hilt's injector of the emergency screen (EmergencyActivityListener calls it once the context is
 * available). The activity component implements it as {@link ActionPerformer}: perform() is the
 * injection, empty because the screen has no injected fields.
 */
public interface EmergencyActivity_GeneratedInjector {

    void perform();

    default void injectEmergencyActivity() {
        perform();
    }
}
