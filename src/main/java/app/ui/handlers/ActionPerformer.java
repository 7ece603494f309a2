/*
 * Declares a single-method callback, perform(), extending EmergencyActivity_GeneratedInjector.
 */
package app.ui.handlers;

public interface ActionPerformer extends EmergencyActivity_GeneratedInjector {
    void perform();
}
