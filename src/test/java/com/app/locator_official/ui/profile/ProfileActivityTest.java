package com.app.locator_official.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.app.locator_official.ui.TestSession;
import com.app.locator_official.ui.friends.FriendsActivity;
import com.google.gson.JsonObject;

import app.core2.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 24: profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    private TestSession session;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    /** Job 24: the profile is fetched with user/profile and saved; the friends row opens the friends list. */
    @Test
    public void profileIsFetchedAndFriendsRowOpensFriends() throws Exception {
        JsonObject answer = session.register("Ayse", "+905551110001");
        answer.getAsJsonObject("user").addProperty("full_name", "Old name");
        UserPrefs prefs = TestSession.signIn(answer);

        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertTrue(TestSession.await(() -> "Ayse".equals(prefs.getUserData().getUser().getFullName())));

        activity.binding.lFriends.performClick();
        assertEquals(FriendsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
