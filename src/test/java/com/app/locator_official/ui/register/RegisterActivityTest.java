/*
 * Tests registration against the session's server. registerVerified types a name and number, taps
 * register, and approves the agreement and then the SMS check. It then waits for the activity to
 * finish. The success test checks the result code, the server's user record and the saved prefs.
 * The known-number test registers the same number first and expects the existing user to be logged
 * in, not duplicated. The invalid-input test goes through no helper and expects only dialogs, with
 * no started activity and no users.
 */
package com.app.locator_official.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;


import app.core2.UserPrefs;
import com.app.locator_official.R;
import com.app.locator_official.ui.TestSession;
import com.google.gson.JsonObject;
import dialogs.ConfirmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Has no javadoc of its own; the tests rely on the Robolectric runner for a real activity
 * lifecycle.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private TestSession session;

    @Before
    public void setUp() throws Exception {
        // The session starts first; the android id is written after it, into the application's
        // content resolver.
        session = TestSession.start();
        // A device always has an android id (the app's device id is made from it); Robolectric's has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c9a1e7d2b4c60");
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    /** Job 6: name and phone, agreement accepted, SMS verified: the server registers the user and the session is saved. */
    @Test
    public void verifiedNumberRegistersTheUser() throws Exception {
        RegisterActivity activity = registerVerified();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject user = session.server.state().getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals("Ada", user.get("full_name").getAsString());
        // The stored phone is the screen's current dial code followed by the digits typed in
        // registerVerified.
        assertEquals(activity.currentCountry.getDialCode() + "2015550123", user.get("phone").getAsString());
        UserPrefs prefs = new UserPrefs(RuntimeEnvironment.getApplication());
        assertTrue(prefs.isRegistered());
        // The saved session carries the id the server assigned, tying the local login to that
        // record.
        assertEquals(user.get("id").getAsInt(), prefs.getUserData().getUser().getId());
    }

    /** Job 6: a number the server already knows ("user exist.") falls back to logging in as that user. */
    @Test
    public void knownNumberLogsIn() throws Exception {
        // Registers the same full number beforehand, so the verified registration meets a user who
        // already exists.
        session.register("Ada", "+12015550123");

        RegisterActivity activity = registerVerified();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Still one user: the fallback login created no second record.
        assertEquals(1, session.server.state().getAsJsonArray("users").size());
        // The saved user is id 1, the id the test expects for the user registered beforehand.
        assertEquals(1, new UserPrefs(RuntimeEnvironment.getApplication()).getUserData().getUser().getId());
    }

    /** Job 6: a blank name, then an invalid number, each shows its dialog; nothing is registered. */
    @Test
    public void invalidNameOrNumberShowsTheDialogAndRegistersNothing() {
        // No sign-in and no helper: the screen runs with only the session's server behind it.
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.binding.etPhoneNumber.setText("2015550123");
        activity.binding.bRegister.performClick();
        // With the name blank, the invalid-name dialog appears even though the number is valid.
        assertEquals(activity.getString(R.string.hatali_isim), ((ConfirmDialog) ShadowDialog.getLatestDialog()).title);

        activity.binding.etNameInput.setText("Ada");
        activity.binding.etPhoneNumber.setText("12");
        activity.binding.bRegister.performClick();
        // A two-digit number fails validation even with a valid name.
        assertEquals(activity.getString(R.string.hatali_telefon_numarasi), ((ConfirmDialog) ShadowDialog.getLatestDialog()).title);
        // Neither invalid tap started the agreement or any other screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Zero users on the server shows that nothing was registered.
        assertEquals(0, session.server.state().getAsJsonArray("users").size());
    }

    /** Types a valid name and number, accepts the agreement, answers the SMS check OK and waits for the answer. */
    private static RegisterActivity registerVerified() throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.binding.etNameInput.setText("Ada");
        activity.binding.etPhoneNumber.setText("2015550123");
        activity.binding.bRegister.performClick();
        // The agreement is started first and must be approved before the SMS check is started.
        Intent agreement = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(agreement, Activity.RESULT_OK, null);
        // The SMS check is read only after the agreement result, matching the order the screen
        // uses.
        Intent sms = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(sms, Activity.RESULT_OK, null);
        // The await's result is ignored here; callers assert isFinishing themselves.
        TestSession.await(activity::isFinishing);
        return activity;
    }
}
