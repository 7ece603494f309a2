/*
 * Fixes the watcher to index 5; typing moves nowhere, deleting back to num5.
 */
package smsverification;

import com.app.locator_official.ui.sms_verification.SMSVerificationActivity;

/** Watcher of code box num6. */
public final class SixthDigitWatcher extends DigitWatcher {
    public SixthDigitWatcher(SMSVerificationActivity activity) {
        super(activity, 5);
    }
}
