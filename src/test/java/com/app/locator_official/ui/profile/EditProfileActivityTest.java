/*
 * Tests the edit-profile screen against the session's server state. A valid new name must reach
 * the server's user record. A changed phone must start SMS verification rather than upload, and a
 * cancelled verification must leave the screen usable with the old number still on the server. The
 * helper update handles the two invalid-input cases: it checks that nothing was started or shown
 * as progress and returns the title of the dialog that appeared, which each test compares with a
 * string resource.
 */
package com.app.locator_official.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.app.locator_official.R;

import com.app.locator_official.ui.TestSession;
import com.app.locator_official.ui.sms_verification.SMSVerificationActivity;

import dialogs.ConfirmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Job 25: edit profile. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {

    private TestSession session;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    /** Job 25: a new name (phone unchanged) is uploaded with user/update. */
    @Test
    public void newNameIsUploaded() throws Exception {
        TestSession.signIn(session.register("Ayse", "+905551110001"));

        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        activity.binding.etNameInput.setText("Ayse Yilmaz");
        activity.binding.bUpdate.performClick();

        // Only one user is registered, so entry 0 of the server's users array is the one being
        // edited.
        assertTrue(TestSession.await(() -> "Ayse Yilmaz".equals(session.server.state().getAsJsonArray("users")
                .get(0).getAsJsonObject().get("full_name").getAsString())));
    }

    /** Job 25: a changed phone asks for SMS verification instead of uploading; a cancelled verification unblocks the screen (issue 17). */
    @Test
    public void changedPhoneAsksForSmsVerificationInsteadOfUploading() throws Exception {
        TestSession.signIn(session.register("Ayse", "+905551110001"));

        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        // Digits only, without a country code; the extra checked below holds the full
        // international number, so the screen prefixes the dial code.
        activity.binding.etPhoneNumber.setText("5551110002");
        activity.binding.bUpdate.performClick();
        // The activity must be started for a result, or receiveResult below would have no request
        // to answer.
        ShadowActivity.IntentForResult sms = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SMSVerificationActivity.class.getName(), sms.intent.getComponent().getClassName());
        assertEquals("+905551110002", sms.intent.getStringExtra("phoneNumber"));

        // A cancel with null data; the three checks after it show that the screen is unblocked and
        // nothing was uploaded.
        shadowOf(activity).receiveResult(sms.intent, Activity.RESULT_CANCELED, null);
        assertFalse(activity.progressDialog.isShowing());
        assertTrue(activity.binding.bUpdate.isEnabled());
        // The server still holds the registered number, so the cancel did not upload the typed
        // one.
        assertEquals("+905551110001", session.server.state().getAsJsonArray("users").get(0).getAsJsonObject().get("phone").getAsString());
    }

    /** Job 25: an empty name shows the invalid-name dialog and uploads nothing. */
    @Test
    public void emptyNameShowsTheInvalidNameDialog() throws Exception {
        // update registers and signs in its own user, so each invalid-input test needs no setup of
        // its own.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.hatali_isim), update("", "5551110001"));
    }

    /** Job 25: an invalid phone shows the invalid-phone dialog and uploads nothing. */
    @Test
    public void invalidPhoneShowsTheInvalidPhoneDialog() throws Exception {
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.hatali_telefon_numarasi), update("Ayse", "123"));
    }

    /** Enters name and phone and taps update; checks nothing was sent or started; returns the shown dialog's title. */
    private String update(String name, String phone) throws Exception {
        TestSession.signIn(session.register("Ayse", "+905551110001"));
        EditProfileActivity activity = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        activity.binding.etNameInput.setText(name);
        activity.binding.etPhoneNumber.setText(phone);
        activity.binding.bUpdate.performClick();

        // A null progressDialog means the screen never created its progress dialog on this path.
        assertNull(activity.progressDialog);
        // No activity was started, so invalid input cannot lead to SMS verification either.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // If the latest dialog is not a ConfirmDialog, the cast throws and the test fails.
        return ((ConfirmDialog) ShadowDialog.getLatestDialog()).title;
    }
}
