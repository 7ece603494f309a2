/*
 * Fixes the focus listener to index 1, so it restyles the second code box, num2.
 */
package smsverification;

import com.app.locator_official.ui.sms_verification.SMSVerificationActivity;

/** Focus listener of code box num2. */
public final class SecondDigitFocusListener extends DigitFocusListener {
    public SecondDigitFocusListener(SMSVerificationActivity activity) {
        super(activity, 1);
    }
}
