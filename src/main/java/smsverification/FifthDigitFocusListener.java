/*
 * Fixes the focus listener to index 4, so it restyles the fifth code box, num5.
 */
package smsverification;

import com.app.locator_official.ui.sms_verification.SMSVerificationActivity;

/** Focus listener of code box num5. */
public final class FifthDigitFocusListener extends DigitFocusListener {
    public FifthDigitFocusListener(SMSVerificationActivity activity) {
        super(activity, 4);
    }
}
