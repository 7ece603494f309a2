package com.app.locator_official.ui.notifications;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.app.locator_official.R;
import com.app.locator_official.ui.TestSession;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        JsonObject me = session.register("Ayse", "+905551110001");
        JsonObject asker = session.register("Mehmet", "+905551110002");
        JsonObject ask = new JsonObject();
        ask.addProperty("phone", "+905551110001");
        session.call("POST", "user/friend", TestSession.token(asker), ask);
        TestSession.signIn(me);

        NotificationsActivity activity = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        assertTrue(TestSession.await(() -> list.getAdapter().getItemCount() == 1));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.bActionButton).performClick();

        assertTrue(TestSession.await(() -> session.server.state().getAsJsonArray("friendships").get(0)
                .getAsJsonObject().get("friend_status").getAsInt() == 1));
    }
}
