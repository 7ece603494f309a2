/*
 * Fixes the watcher to index 0; deleting here moves nowhere, typing moves to num2.
 */
package smsverification;

import com.app.locator_official.ui.sms_verification.SMSVerificationActivity;

/** Watcher of code box num1. */
public final class FirstDigitWatcher extends DigitWatcher {
    public FirstDigitWatcher(SMSVerificationActivity activity) {
        super(activity, 0);
    }
}
