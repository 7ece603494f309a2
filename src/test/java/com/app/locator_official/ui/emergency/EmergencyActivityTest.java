package com.app.locator_official.ui.emergency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.app.locator_official.ui.TestSession;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 23: emergency. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyActivityTest {

    private TestSession session;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    /** Job 23: the help button sends my last location with user/help. */
    @Test
    public void helpButtonSendsMyLastLocation() throws Exception {
        TestSession.signIn(session.register("Ayse", "+905551110001"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(41.5);
        location.setLongitude(29.25);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(location);

        EmergencyActivity activity = Robolectric.buildActivity(EmergencyActivity.class).setup().get();
        activity.binding.sendButton.performClick();

        assertTrue(TestSession.await(() -> session.server.state().getAsJsonArray("help_messages").size() == 1));
        JsonObject help = session.server.state().getAsJsonArray("help_messages").get(0).getAsJsonObject();
        assertEquals(41.5, help.get("lat").getAsDouble(), 1e-6);
        assertEquals(29.25, help.get("long").getAsDouble(), 1e-6);
    }
}
