/*
 * Robolectric tests of the friends list screen, each run on a fresh TestSession backend. Users and
 * friendships are created on the server and the user signs in before the activity is built. The
 * activity's load of user/friends runs asynchronously, so the tests await the adapter count or the
 * empty text. The failure test stops the backend so the load ends in an error dialog. It then
 * starts a new BackendServer on the same port and checks that the dialog's retry loads the list
 * from it.
 */
package com.app.locator_official.ui.friends;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.locator_official.R;
import com.app.locator_official.ui.TestSession;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import app.api.model.FriendsListResult;
import backend.BackendServer;
import dialogs.ConfirmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 20: the friends list. */
@RunWith(RobolectricTestRunner.class)
public class FriendsActivityTest {

    private TestSession session;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    /** Job 20: the list shows my friend from user/friends and a tap opens the friend's details. */
    @Test
    public void friendIsListedAndOpensDetails() throws Exception {
        JsonObject me = session.register("Ayse", "+905551110001");
        JsonObject friend = session.register("Mehmet", "+905551110002");
        session.befriend(me, friend);
        TestSession.signIn(me);

        FriendsActivity activity = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        // The list arrives after setup() returns, so the adapter count is awaited rather than read
        // at once.
        assertTrue(TestSession.await(() -> list.getAdapter().getItemCount() == 1));
        // Measuring and laying out at a fixed 1080 by 1920 size makes the RecyclerView create its
        // row views, so child 0 exists to be read and clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("Mehmet", ((TextView) row.findViewById(R.id.tPersonName)).getText().toString());

        // A tap on the row starts FriendDetailsActivity with the row's StoryItem, as JSON, in the
        // userData extra.
        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FriendDetailsActivity.class.getName(), next.getComponent().getClassName());
        FriendsListResult.StoryItem opened = new Gson().fromJson(next.getStringExtra("userData"), FriendsListResult.StoryItem.class);
        // The id the details screen receives must equal the id of the friendship stored on the
        // server.
        assertEquals(session.server.state().getAsJsonArray("friendships").get(0).getAsJsonObject().get("id").getAsInt(), opened.getId());
    }

    /** Job 20: with no friends the empty text shows. */
    @Test
    public void noFriendsShowsTheEmptyText() throws Exception {
        TestSession.signIn(session.register("Ayse", "+905551110001"));

        FriendsActivity activity = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        // The empty text becomes visible only after the load answers with no rows, so its
        // visibility is awaited.
        assertTrue(TestSession.await(() -> activity.binding.emptyText.getVisibility() == View.VISIBLE));
        assertEquals(0, activity.binding.recyclerView.getAdapter().getItemCount());
    }

    /**
     * Job 20: with the backend down the load fails to the error dialog; once a backend answers
     * again on the same address, retry loads the list. (The user signs in only then: a connection
     * the fixture kept to the first backend would hold its port.)
     */
    @Test
    public void failedLoadShowsRetryThatLoadsTheList() throws Exception {
        // The backend is down before the activity exists, so the very first load fails.
        session.server.shutdown();

        FriendsActivity activity = Robolectric.buildActivity(FriendsActivity.class).setup().get();
        assertTrue(TestSession.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog));
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.arkadas_listesi_alinirken_bir_hata), dialog.message);

        // The greedy pattern removes everything up to the last colon of the old URL, so a URL
        // ending in :8123 gives port 8123, and the new backend answers at the address the app
        // already uses.
        BackendServer back = BackendServer.start(Integer.parseInt(session.server.url().replaceAll(".*:", "")));
        try {
            // The users and the friendship are created only after the new backend is up, so they
            // are stored on it.
            JsonObject me = session.register("Ayse", "+905551110001");
            session.befriend(me, session.register("Mehmet", "+905551110002"));
            TestSession.signIn(me);
            // The dialog's primary button is the retry, and it must load the single friend from
            // the new backend.
            dialog.binding.primaryButton.performClick();
            assertTrue(TestSession.await(() -> activity.binding.recyclerView.getAdapter().getItemCount() == 1));
        } finally {
            // finally stops the second backend even when an assertion fails, so its port is freed.
            back.shutdown();
        }
    }
}
