/*
 * Robolectric tests of a friend's details screen against the TestSession fake backend.
 * openMyFriend creates a real friendship on the server and fetches it back through user/friends.
 * It then converts the first row into the StoryItem model that the start intent carries, so the
 * screen opens with data shaped like the server's. The tests toggle the notification switch,
 * confirm dialogs or press buttons, then check the server's friendships array, the switch, the
 * activity result or the next started intent. Tests that send a request wait until the switch is
 * enabled again before ending, because tearDown stops the session.
 */
package com.app.locator_official.ui.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.locator_official.ui.TestSession;
import com.app.locator_official.ui.chat.ChatActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.api.model.FriendsListResult;
import dialogs.ConfirmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

    /** Signs in a user with one friend (Mehmet) and opens that friend's details. */
    private FriendDetailsActivity openMyFriend() throws Exception {
        JsonObject me = session.register("Ayse", "+905551110001");
        JsonObject friend = session.register("Mehmet", "+905551110002");
        session.befriend(me, friend);
        TestSession.signIn(me);
        // Row 0 is the only friend, since exactly one friendship was made just above, and the call
        // uses my token so the list returned is mine.
        JsonObject row = session.call("GET", "user/friends", TestSession.token(me), null)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        // Gson maps the raw JSON row onto StoryItem, the type that newIntent takes.
        FriendsListResult.StoryItem item = new Gson().fromJson(row, FriendsListResult.StoryItem.class);
        // The activity is built from the intent that newIntent returns, so it receives the friend
        // the same way it does when started by the app.
        return Robolectric.buildActivity(FriendDetailsActivity.class,
                FriendDetailsActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), item, false)).setup().get();
    }

    /** Job 21: turning the notification switch off sends user/friend-notification and stores it. */
    @Test
    public void switchingNotificationsOffIsSaved() throws Exception {
        FriendDetailsActivity activity = openMyFriend();
        // The switch must start on so that setChecked(false) is a real change that fires its
        // listener.
        assertTrue(activity.binding.notificationSwitch.isChecked());
        activity.binding.notificationSwitch.setChecked(false);

        // user_notification on the only friendship is polled from server state until it becomes 0.
        assertTrue(TestSession.await(() -> session.server.state().getAsJsonArray("friendships").get(0)
                .getAsJsonObject().get("user_notification").getAsInt() == 0));
        // The test waits for the switch to become enabled again, so the save request cannot
        // outlive the test.
        assertTrue(TestSession.await(() -> activity.binding.notificationSwitch.isEnabled()));
    }

    /** Job 21: removing the friend (confirmed) ends the friendship on the server and closes the screen. */
    @Test
    public void removingTheFriendEndsTheFriendshipAndCloses() throws Exception {
        FriendDetailsActivity activity = openMyFriend();
        // Removal asks for confirmation first, and the primary button of the latest ConfirmDialog
        // is the confirm.
        activity.binding.bRemoveFriend.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.primaryButton.performClick();

        // isFinishing is polled because the screen closes only after the server has answered.
        assertTrue(TestSession.await(activity::isFinishing));
        assertEquals(0, session.server.state().getAsJsonArray("friendships").size());
        // The result intent must carry friendRemoved set to true for the screen that opened this
        // one.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("friendRemoved", false));
    }

    /** Job 21: when saving the switch fails, the error dialog's OK turns the switch back. */
    @Test
    public void failedNotificationChangeRevertsTheSwitch() throws Exception {
        FriendDetailsActivity activity = openMyFriend();
        // With the backend down, the switch change fails and an error ConfirmDialog appears.
        session.server.shutdown();
        activity.binding.notificationSwitch.setChecked(false);

        assertTrue(TestSession.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog));
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.primaryButton.performClick();
        // Pressing OK turns the switch back on at once, so this is checked without waiting.
        assertTrue(activity.binding.notificationSwitch.isChecked());
        // The turned-back switch sends again; its outcome is awaited here, or it lands in the next test.
        assertTrue(TestSession.await(() -> activity.binding.notificationSwitch.isEnabled()));
    }

    /** Job 21: the chat button opens the chat with this friend. */
    @Test
    public void chatButtonOpensTheChatWithTheFriend() throws Exception {
        FriendDetailsActivity activity = openMyFriend();
        activity.binding.bChat.performClick();

        // getNextStartedActivity returns the intent the click started, without running
        // ChatActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        // userData holds the friend as a JSON string, and a matching id shows that the chat
        // receives the same friend.
        FriendsListResult.StoryItem sent = new Gson().fromJson(next.getStringExtra("userData"), FriendsListResult.StoryItem.class);
        assertEquals(activity.userData.getId(), sent.getId());
    }
}
