/*
 * Fixes the watcher to index 3: typing moves to num5, deleting back to num3.
 */
package smsverification;

import com.app.locator_official.ui.sms_verification.SMSVerificationActivity;

/** Watcher of code box num4. */
public final class FourthDigitWatcher extends DigitWatcher {
    public FourthDigitWatcher(SMSVerificationActivity activity) {
        super(activity, 3);
    }
}
