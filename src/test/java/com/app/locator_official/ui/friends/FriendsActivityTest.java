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
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        assertTrue(TestSession.await(() -> list.getAdapter().getItemCount() == 1));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        assertEquals("Mehmet", ((TextView) row.findViewById(R.id.tPersonName)).getText().toString());

        row.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FriendDetailsActivity.class.getName(), next.getComponent().getClassName());
    }
}
