package com.app.locator_official.ui.home.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.api.model.LoginResponse;
import backend.BackendServer;
import android.content.Intent;
import com.app.locator_official.ui.location.PickLocationActivity;
import com.app.locator_official.ui.home.RegisteredUser;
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
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        ShadowLog.stream = System.out;
        server = BackendServer.start(0);
        System.setProperty("locator.server", server.url());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.clearProperty("locator.server");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Job 16: my locations tab lists my saved places; a tap opens the place on the pick screen, "+" opens a new pick. */
    @Test
    public void listsMyPlacesAndOpensPickLocation() throws Exception {
        LoginResponse me = RegisteredUser.register(server.url(), "Ada", "+16502530000");
        RegisteredUser.call(server.url(), me.getToken(), "POST", "user/address", "{\"name\":\"Home\",\"lat\":\"41.0\",\"long\":\"29.0\"}");

        HomeBaseActivity activity = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        activity.binding.rightTabIcon.performClick();
        MyLocationsFragment[] found = new MyLocationsFragment[1];
        waitFor(() -> (found[0] = (MyLocationsFragment) activity.getSupportFragmentManager().findFragmentByTag("f2")) != null
                && found[0].adapter.getItemCount() == 1);
        MyLocationsFragment fragment = found[0];
        assertEquals(1, fragment.adapter.getItemCount());

        RecyclerView list = fragment.binding.locationsList;
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        waitFor(() -> (row[0] = list.findViewHolderForAdapterPosition(0)) != null);
        row[0].itemView.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(PickLocationActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Home", open.getStringExtra("name"));
        assertEquals(29.0, open.getDoubleExtra("longitude", 0), 1e-9);

        fragment.binding.bAddLocation.performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(PickLocationActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(0, add.getIntExtra("id", 0));
    }
}
