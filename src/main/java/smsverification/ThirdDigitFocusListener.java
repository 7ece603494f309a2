/*
 * Fixes the focus listener to index 2, so it restyles the third code box, num3.
 */
package smsverification;

import com.app.locator_official.ui.sms_verification.SMSVerificationActivity;

/** Focus listener of code box num3. */
public final class ThirdDigitFocusListener extends DigitFocusListener {
    public ThirdDigitFocusListener(SMSVerificationActivity activity) {
        super(activity, 2);
    }
}
