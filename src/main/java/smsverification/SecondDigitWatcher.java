/*
 * Fixes the watcher to index 1: typing moves to num3, deleting back to num1.
 */
package smsverification;

import com.app.locator_official.ui.sms_verification.SMSVerificationActivity;

/** Watcher of code box num2. */
public final class SecondDigitWatcher extends DigitWatcher {
    public SecondDigitWatcher(SMSVerificationActivity activity) {
        super(activity, 1);
    }
}
