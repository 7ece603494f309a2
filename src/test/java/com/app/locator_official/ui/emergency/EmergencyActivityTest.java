/*
 * Robolectric tests that drive the emergency screen against the fake backend held by TestSession.
 * Each test starts a fresh session in setUp and stops it in tearDown, so server state never
 * carries over between tests. openSignedIn registers and signs in a user, grants location
 * permissions and feeds a simulated GPS fix before building the activity, so the fix already
 * exists when the activity starts. The tests then tap the send button and check the outcome
 * through the backend's stored help_messages array, the status text or the latest dialog.
 */
package com.app.locator_official.ui.emergency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.app.locator_official.R;

import com.app.locator_official.ui.TestSession;
import com.google.gson.JsonObject;

import dialogs.ConfirmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 23: emergency. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyActivityTest {

    /**
     * New for every test; its server field is the backend the app talks to, and the assertions
     * read that backend's JSON state.
     */
    private TestSession session;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    /** Signs a user in, sets my last location (41.5, 29.25) and opens the screen. */
    private EmergencyActivity openSignedIn() throws Exception {
        TestSession.signIn(session.register("Ayse", "+905551110001"));
        // Permissions are granted before the fix is simulated and the activity is built, because
        // without them the screen would have no location to send.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(41.5);
        location.setLongitude(29.25);
        location.setTime(System.currentTimeMillis());
        // The fix goes to the shadow LocationManager before setup() runs, so the activity can read
        // it as soon as it starts.
        shadowOf(manager).simulateLocation(location);
        return Robolectric.buildActivity(EmergencyActivity.class).setup().get();
    }

    private int helpCount() {
        // Reads the server state again on every call, so the count can be polled inside await.
        return session.server.state().getAsJsonArray("help_messages").size();
    }

    /**
     * Job 23: the help button sends my last location with user/help; the geocoder (Robolectric's,
     * with no addresses) gives none, so the address sent is "lat, lng".
     */
    @Test
    public void helpButtonSendsMyLastLocation() throws Exception {
        EmergencyActivity activity = openSignedIn();
        activity.binding.sendButton.performClick();

        // await polls until the condition holds, because the send finishes only after the click
        // has returned.
        assertTrue(TestSession.await(() -> helpCount() == 1));
        JsonObject help = session.server.state().getAsJsonArray("help_messages").get(0).getAsJsonObject();
        // The coordinates are compared as doubles with a tolerance of 1e-6, while the address is
        // compared as an exact string.
        assertEquals(41.5, help.get("lat").getAsDouble(), 1e-6);
        assertEquals(29.25, help.get("long").getAsDouble(), 1e-6);
        assertEquals("41.5, 29.25", help.get("address").getAsString());
    }

    /** Job 23: with the backend down the failure dialog shows and no help message is stored. */
    @Test
    public void serverFailureShowsTheFailedState() throws Exception {
        EmergencyActivity activity = openSignedIn();
        // Stopping the backend before the click makes the request fail at the connection, which
        // the screen must report through a ConfirmDialog.
        session.server.shutdown();
        activity.binding.sendButton.performClick();

        assertTrue(TestSession.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog));
        assertEquals(activity.getString(R.string.islem_basarisiz_lutfen_tekrar_deneyin),
                ((ConfirmDialog) ShadowDialog.getLatestDialog()).message);
        // The stopped server's state is still readable here and stays at zero because the request
        // never reached it.
        assertEquals(0, helpCount());
    }

    /** Job 23: taps repeated while the help request is sent send it only once. */
    @Test
    public void repeatedTapsWhileSendingSendOnce() throws Exception {
        EmergencyActivity activity = openSignedIn();
        // The three clicks run back to back on the main thread before any response is handled, so
        // the second and third arrive while the first is still in flight.
        activity.binding.sendButton.performClick();
        activity.binding.sendButton.performClick();
        activity.binding.sendButton.performClick();

        // The status text reaching the gonderildi string shows that the first request has
        // finished.
        assertTrue(TestSession.await(() -> activity.binding.statusText.getText().toString()
                .equals(activity.getString(R.string.gonderildi))));
        // The sleep and the looper idle give any extra request time to reach the server and run
        // any queued main-thread work, so a duplicate send would raise the count above 1.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, helpCount());
    }
}
