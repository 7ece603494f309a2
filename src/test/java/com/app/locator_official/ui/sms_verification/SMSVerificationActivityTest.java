/*
 * Robolectric tests of the SMS code screen's verify button. open starts the activity with a phone
 * number extra and drains the main looper. lastSentCode then reads the six-digit code from the
 * newest log entry under the FirebaseAuthStandIn tag, and typeAndVerify puts one digit in each
 * box, clicks verify and drains the looper again. Because lastSentCode reads only the last entry
 * under that tag, each test calls it after open, which produced that entry.
 */
package com.app.locator_official.ui.sms_verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SMSVerificationActivityTest {

    /** Job 8: the code sent to the number, typed into the six boxes, verifies and answers OK. */
    @Test
    public void sentCodeTypedInVerifies() {
        SMSVerificationActivity activity = open();
        typeAndVerify(activity, lastSentCode());

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /** Job 8: a wrong code shows the error state and leaves the screen open for another try. */
    @Test
    public void wrongCodeShowsTheError() {
        SMSVerificationActivity activity = open();
        StringBuilder wrong = new StringBuilder();
        for (char digit : lastSentCode().toCharArray()) {
            // Each digit is shifted up by one modulo 10, so 123459 becomes 234560; every position
            // differs, so the typed code can never equal the sent one.
            wrong.append((digit - '0' + 1) % 10);
        }
        typeAndVerify(activity, wrong.toString());

        assertFalse(activity.isFinishing());
        assertEquals(View.VISIBLE, activity.binding().tError.getVisibility());
        assertTrue(activity.binding().bVerify.isEnabled());
    }

    private static SMSVerificationActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SMSVerificationActivity.class)
                .putExtra("phoneNumber", "+12015550123");
        SMSVerificationActivity activity = Robolectric.buildActivity(SMSVerificationActivity.class, intent).setup().get();
        // Runs the tasks the activity posted during setup, so they have finished before the test
        // reads the log or the views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void typeAndVerify(SMSVerificationActivity activity, String code) {
        EditText[] boxes = {activity.binding().num1, activity.binding().num2, activity.binding().num3,
                activity.binding().num4, activity.binding().num5, activity.binding().num6};
        for (int i = 0; i < 6; i++) {
            // Box i gets character i of the code; a code shorter than six characters throws
            // StringIndexOutOfBoundsException here.
            boxes[i].setText(code.substring(i, i + 1));
        }
        activity.binding().bVerify.performClick();
        // Drains the main looper so the outcome of verify (finishing with a result, or the error
        // state) is applied before the assertions read it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The code the phone-auth stand-in "sent" (it logs it). */
    private static String lastSentCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAuthStandIn");
        // Only the newest entry is searched; with no entry under the tag, logs.get(-1) throws, and
        // an entry without the "code NNNNNN sent" text fails the assertTrue below.
        Matcher matcher = Pattern.compile("code (\\d{6}) sent").matcher(logs.get(logs.size() - 1).msg);
        assertTrue(matcher.find());
        return matcher.group(1);
    }
}
