package com.app.locator_official.ui.friends;

import static org.junit.Assert.assertTrue;

import com.app.locator_official.ui.TestSession;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.api.model.FriendsListResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 21: a friend's details. */
@RunWith(RobolectricTestRunner.class)
public class FriendDetailsActivityTest {

    private TestSession session;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    /** Job 21: turning the notification switch off sends user/friend-notification and stores it. */
    @Test
    public void switchingNotificationsOffIsSaved() throws Exception {
        JsonObject me = session.register("Ayse", "+905551110001");
        JsonObject friend = session.register("Mehmet", "+905551110002");
        session.befriend(me, friend);
        TestSession.signIn(me);
        JsonObject row = session.call("GET", "user/friends", TestSession.token(me), null)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        FriendsListResult.StoryItem item = new Gson().fromJson(row, FriendsListResult.StoryItem.class);

        FriendDetailsActivity activity = Robolectric.buildActivity(FriendDetailsActivity.class,
                FriendDetailsActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), item, false)).setup().get();
        assertTrue(activity.binding.notificationSwitch.isChecked());
        activity.binding.notificationSwitch.setChecked(false);

        assertTrue(TestSession.await(() -> session.server.state().getAsJsonArray("friendships").get(0)
                .getAsJsonObject().get("user_notification").getAsInt() == 0));
        assertTrue(TestSession.await(() -> activity.binding.notificationSwitch.isEnabled()));
    }
}
