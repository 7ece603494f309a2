/*
 * Fixes the focus listener to index 3, so it restyles the fourth code box, num4.
 */
package smsverification;

import com.app.locator_official.ui.sms_verification.SMSVerificationActivity;

/** Focus listener of code box num4. */
public final class FourthDigitFocusListener extends DigitFocusListener {
    public FourthDigitFocusListener(SMSVerificationActivity activity) {
        super(activity, 3);
    }
}
