/*
 * Handles three click actions chosen by kind: on the emergency screen it starts at most one send
 * at a time, on the single-option premium screen it opens a terms web page in an external viewer,
 * and on the two-option screen it calls closeWithCancel. Each branch casts target to its own
 * activity type, so kind and target must match; a kind outside 0 to 2 does nothing.
 */
package app.ui.handlers;

import android.content.Intent;
import android.net.Uri;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import app.core2.VibrationHelper;

import com.app.locator_official.ui.emergency.EmergencyActivity;
import com.app.locator_official.ui.premium.PremiumActivitySingleOption;
import com.app.locator_official.ui.premium.PremiumActivityTwoOption2;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import internal.Intrinsics;

public final class EmergencyClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View v) {
        PasswordTransformationMethod passwordTransformationMethod = null;
        switch (kind) {
            case 0:
                EmergencyActivity parentActivity = (EmergencyActivity)target;
                int emergencyState = EmergencyActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(parentActivity, "this$0");

                // isSending is set before the coroutine launches and cleared by
                // ActivityCallbackHandler on a successful send, so taps in between are ignored.
                if (!parentActivity.isSending) {
                    parentActivity.isSending = true;
                    VibrationHelper.vibrate(parentActivity, new long[]{0L, 20L});
                    // SendEmergencyCoroutine runs in the activity's lifecycleScope and is
                    // cancelled with that lifecycle.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(parentActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new SendEmergencyCoroutine(parentActivity, null));
                }
                return;
            case 1:
                PremiumActivitySingleOption premiumActivitySingleOption
                        = (PremiumActivitySingleOption)target;
                int singleOptionState = PremiumActivitySingleOption.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(premiumActivitySingleOption, "this$0");

                // An ACTION_VIEW intent with a web URI lets the system choose a handler such as a
                // browser; startActivity throws ActivityNotFoundException if none is installed.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://vendor.example/terms"));
                premiumActivitySingleOption.startActivity(intent);
                return;
            case 2:
                PremiumActivityTwoOption2 premiumActivityTwoOption
                        = (PremiumActivityTwoOption2)target;
                int twoOption2State = PremiumActivityTwoOption2.NO_SELECTION;
                Intrinsics.checkNotNullParameter(premiumActivityTwoOption, "this$0");
                premiumActivityTwoOption.closeWithCancel();
                return;
        }
    }

    /**
     * Takes kind first and target second.
     */
    public EmergencyClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
