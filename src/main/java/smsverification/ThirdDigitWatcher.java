/*
 * Fixes the watcher to index 2: typing moves to num4, deleting to num2.
 */
package smsverification;

import com.app.locator_official.ui.sms_verification.SMSVerificationActivity;

/** Watcher of code box num3. */
public final class ThirdDigitWatcher extends DigitWatcher {
    public ThirdDigitWatcher(SMSVerificationActivity activity) {
        super(activity, 2);
    }
}
