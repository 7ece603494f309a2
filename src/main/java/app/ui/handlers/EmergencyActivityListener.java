/*
 * Injects the emergency screen's dependencies once, when the activity's context first becomes
 * available, through the generated injector from the base activity's component. The injected flag
 * on the base activity stops a repeated callback from injecting again.
 */
package app.ui.handlers;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.app.locator_official.ui.emergency.EmergencyActivity;

public final class EmergencyActivityListener implements OnContextAvailableListener {
    public final EmergencyBaseActivity activity;

    public EmergencyActivityListener(EmergencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        EmergencyBaseActivity emergencyBaseActivity = this.activity;
        if (!emergencyBaseActivity.injected) {
            // The flag is set before injecting, so a later callback skips the work even if this
            // one throws.
            emergencyBaseActivity.injected = true;
            EmergencyActivity_GeneratedInjector injector = (EmergencyActivity_GeneratedInjector) emergencyBaseActivity.generatedComponent();
            EmergencyActivity emergencyActivity = (EmergencyActivity) emergencyBaseActivity;
            injector.injectEmergencyActivity();
        }
    }
}
