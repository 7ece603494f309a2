/*
 * Fixes the watcher to index 4, so typing in num5 moves to num6.
 */
package smsverification;

import com.app.locator_official.ui.sms_verification.SMSVerificationActivity;

/** Watcher of code box num5. */
public final class FifthDigitWatcher extends DigitWatcher {
    public FifthDigitWatcher(SMSVerificationActivity activity) {
        super(activity, 4);
    }
}
