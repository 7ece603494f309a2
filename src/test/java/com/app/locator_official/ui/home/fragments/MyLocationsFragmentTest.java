/*
 * Robolectric test of the my-locations tab in HomeBaseActivity. One saved place is posted straight
 * to the server before the activity opens. The test then opens the right tab, waits for the list
 * to show that place, and checks the intents that a row tap and the add button hand to
 * PickLocationActivity.
 */
package com.app.locator_official.ui.home.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;


import androidx.recyclerview.widget.RecyclerView;


import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import android.content.Intent;
import com.app.locator_official.ui.location.PickLocationActivity;
import com.app.locator_official.ui.TestSession;
import com.app.locator_official.ui.home.activities.HomeBaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyLocationsFragmentTest {
    private TestSession session;

    @Before
    public void setUp() throws Exception {
        ShadowLog.stream = System.out;
        session = TestSession.start();
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    /** Job 16: my locations tab lists my saved places; a tap opens the place on the pick screen, "+" opens a new pick. */
    @Test
    public void listsMyPlacesAndOpensPickLocation() throws Exception {
        JsonObject me = session.register("Ada", "+16502530000");
        TestSession.signIn(me);
        // The place is created through the API before the activity exists, so the tab's first load
        // already returns it. lat and long are sent as strings.
        session.call("POST", "user/address", TestSession.token(me), JsonParser.parseString("{\"name\":\"Home\",\"lat\":\"41.0\",\"long\":\"29.0\"}").getAsJsonObject());

        HomeBaseActivity activity = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        // The right tab's fragment is found under the tag "f2", and the wait also needs its
        // adapter to hold the one saved place.
        activity.binding.rightTabIcon.performClick();
        MyLocationsFragment[] found = new MyLocationsFragment[1];
        TestSession.await(() -> (found[0] = (MyLocationsFragment) activity.getSupportFragmentManager().findFragmentByTag("f2")) != null
                && found[0].adapter.getItemCount() == 1);
        MyLocationsFragment fragment = found[0];
        assertEquals(1, fragment.adapter.getItemCount());

        RecyclerView list = fragment.binding.locationsList;
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        TestSession.await(() -> (row[0] = list.findViewHolderForAdapterPosition(0)) != null);
        row[0].itemView.performClick();
        // Each getNextStartedActivity call takes the next started intent off the queue, so the
        // later call after the add button sees only the add intent.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(PickLocationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Home", open.getStringExtra("name"));
        // The longitude posted as the string "29.0" comes back as a double extra, compared within
        // 1e-9.
        assertEquals(29.0, open.getDoubleExtra("longitude", 0), 1e-9);

        fragment.binding.bAddLocation.performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(PickLocationActivity.class.getName(), add.getComponent().getClassName());
        // With a default of 0 this passes whether the add intent carries id 0 or no id at all.
        // Either way it points at no saved place.
        assertEquals(0, add.getIntExtra("id", 0));
    }
}
