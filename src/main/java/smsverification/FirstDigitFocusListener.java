/*
 * Fixes the focus listener to index 0, so it restyles the first code box, num1.
 */
package smsverification;

import com.app.locator_official.ui.sms_verification.SMSVerificationActivity;

/** Focus listener of code box num1. */
public final class FirstDigitFocusListener extends DigitFocusListener {
    public FirstDigitFocusListener(SMSVerificationActivity activity) {
        super(activity, 0);
    }
}
