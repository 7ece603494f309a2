/*
 * Single-argument callback that always finishes its EmergencyActivity and, when passed true,
 * starts a new EmergencyActivity; ActivityCallbackHandler hands it to a ConfirmDialog after a
 * failed send. An argument that is not a Boolean throws ClassCastException.
 */
package app.ui.handlers;

import android.content.Intent;

import com.app.locator_official.ui.emergency.EmergencyActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import internal.Lambda;

public final class EmergencyFinishLambda extends Lambda implements Function1 {
    public final EmergencyActivity activity;

    @Override
    public final Object invoke(Object success) {
        boolean successBoolean = ((Boolean) success).booleanValue();
        activity.finish();
        if (successBoolean)
            activity.startActivity(new Intent(activity, EmergencyActivity.class));
        return Unit.INSTANCE;
    }

    public EmergencyFinishLambda(EmergencyActivity activity) {
        super(1);
        this.activity = activity;
    }
}
