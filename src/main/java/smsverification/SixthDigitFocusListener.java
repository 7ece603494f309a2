/*
 * Fixes the focus listener to index 5, so it restyles the sixth code box, num6.
 */
package smsverification;

import com.app.locator_official.ui.sms_verification.SMSVerificationActivity;

/** Focus listener of code box num6. */
public final class SixthDigitFocusListener extends DigitFocusListener {
    public SixthDigitFocusListener(SMSVerificationActivity activity) {
        super(activity, 5);
    }
}
