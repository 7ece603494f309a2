/*
 * Base for the six per-box focus listeners, which differ only in the index they pass.
 */
package smsverification;

import android.view.View;

import com.app.locator_official.ui.sms_verification.SMSVerificationActivity;

/** Highlights the code box (index 0 to 5) that has the focus, and clears the error state. */
abstract class DigitFocusListener implements View.OnFocusChangeListener {
    final SMSVerificationActivity activity;
    final int index;

    DigitFocusListener(SMSVerificationActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Every gain or loss of focus restyles the boxes. The third argument is false here,
        // whereas a verification failure passes true with index -1.
        activity.updateDigitStyles(index, hasFocus, false);
    }
}
