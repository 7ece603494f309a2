package com.app.locator_official.ui.profile;

import static org.junit.Assert.assertTrue;

import com.app.locator_official.ui.TestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

        assertTrue(TestSession.await(() -> "Ayse Yilmaz".equals(session.server.state().getAsJsonArray("users")
                .get(0).getAsJsonObject().get("full_name").getAsString())));
    }
}
