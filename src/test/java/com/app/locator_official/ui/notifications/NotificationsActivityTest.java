/*
 * Robolectric tests of NotificationsActivity against the TestSession server. openWithRequestsToMe
 * registers the user and has each named asker post a friend request to that user's phone, then
 * signs the user in and opens the screen. layOut waits for the expected row count and forces a
 * measure and layout pass so rows exist as views. The tests click a row's action button or photo
 * and check the server's friendships, the started FriendDetailsActivity intent, or the
 * ConfirmDialog title.
 */
package com.app.locator_official.ui.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.locator_official.R;
import com.app.locator_official.ui.TestSession;
import com.app.locator_official.ui.friends.FriendDetailsActivity;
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
import org.robolectric.shadows.ShadowDialog;

/** Job 22: notifications. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {

    private TestSession session;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    /** Job 22: a friend request sent to me is listed and accepting it approves the friendship. */
    @Test
    public void acceptingARequestApprovesTheFriendship() throws Exception {
        NotificationsActivity activity = openWithRequestsToMe("Mehmet");
        // The row's bActionButton accepts the pending request.
        openFirstRow(activity).findViewById(R.id.bActionButton).performClick();

        // The first friendship's friend_status must turn to 1 once accepted; await returns whether
        // it did in time.
        assertTrue(TestSession.await(() -> session.server.state().getAsJsonArray("friendships").get(0)
                .getAsJsonObject().get("friend_status").getAsInt() == 1));
    }

    /** Each asker (phones +905551110002, 3, …) asks me (signed in) to be friends; my notifications are opened. */
    private NotificationsActivity openWithRequestsToMe(String... askers) throws Exception {
        // The request body carries only the user's phone. Each asker's phone is "+90555111000"
        // followed by i + 2, so the first asker gets suffix 2 and the second suffix 3.
        JsonObject me = session.register("Ayse", "+905551110001");
        JsonObject ask = new JsonObject();
        ask.addProperty("phone", "+905551110001");
        for (int i = 0; i < askers.length; i++) {
            session.call("POST", "user/friend", TestSession.token(session.register(askers[i], "+90555111000" + (i + 2))), ask);
        }
        // Signing in only after all requests are posted makes the user the session's account when
        // the activity is built. The posts use each asker's own token.
        TestSession.signIn(me);
        return Robolectric.buildActivity(NotificationsActivity.class).setup().get();
    }

    /** Waits for the list's one row and lays it out; returns that row. */
    private View openFirstRow(NotificationsActivity activity) throws Exception {
        // After layOut, child 0 is the view of adapter position 0.
        return layOut(activity, 1).getChildAt(0);
    }

    /** Waits for the list to hold this many rows and lays it out; returns the list. */
    private RecyclerView layOut(NotificationsActivity activity, int rows) throws Exception {
        // RecyclerView creates its row views only during layout, so the list is measured and laid
        // out at a fixed 1080 by 1920 before rows can be found or clicked.
        RecyclerView list = activity.binding.recyclerView;
        assertTrue(TestSession.await(() -> list.getAdapter().getItemCount() == rows));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Job 22: the first row bound into a recycled row whose header a same-period row hid shows the period header again. */
    @Test
    public void theFirstRowShowsItsPeriodHeaderInARecycledRow() throws Exception {
        RecyclerView list = layOut(openWithRequestsToMe("Mehmet", "Can"), 2);
        // Both requests fall in the same period, so the second row hides its period header.
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        View header = second.itemView.findViewById(R.id.dateText);
        assertEquals(View.GONE, header.getVisibility());
        // Binding position 0 into the holder whose header was hidden mimics recycling; the header
        // must be shown again rather than left hidden.
        list.getAdapter().onBindViewHolder(second, 0);
        assertEquals(View.VISIBLE, header.getVisibility());
    }

    /** Job 22: tapping the photo of an approved request opens the requester's details. */
    @Test
    public void tappingAnApprovedRequestOpensTheRequester() throws Exception {
        JsonObject me = session.register("Ayse", "+905551110001");
        JsonObject asker = session.register("Mehmet", "+905551110002");
        // befriend makes the friendship approved before the screen opens, so the photo tap leads
        // to details.
        session.befriend(asker, me);
        TestSession.signIn(me);

        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        openFirstRow(activity).findViewById(R.id.ivProfilePicture).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FriendDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The userData extra is a StoryItem serialized as JSON; its primary contact must be the
        // requester.
        FriendsListResult.StoryItem opened = new Gson().fromJson(next.getStringExtra("userData"), FriendsListResult.StoryItem.class);
        assertEquals(asker.getAsJsonObject("user").get("id").getAsInt(), opened.getPrimaryContact().getId());
    }

    /** Job 22: tapping the photo of a request not yet accepted says we are not friends and opens nothing. */
    @Test
    public void tappingAWaitingRequestSaysNotFriendsYet() throws Exception {
        NotificationsActivity activity = openWithRequestsToMe("Mehmet");
        openFirstRow(activity).findViewById(R.id.ivProfilePicture).performClick();

        // A waiting request opens the henuz_arkadas_degilsiniz dialog instead of an activity.
        assertEquals(activity.getString(R.string.henuz_arkadas_degilsiniz), ((ConfirmDialog) ShadowDialog.getLatestDialog()).title);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
