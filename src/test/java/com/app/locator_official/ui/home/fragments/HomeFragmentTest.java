package com.app.locator_official.ui.home.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.api.model.LoginResponse;
import backend.BackendServer;
import com.app.locator_official.ui.home.RegisteredUser;
import com.app.locator_official.ui.home.activities.HomeBaseActivity;
import com.google.android.gms.maps.GoogleMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private BackendServer server;
    private LoginResponse me;

    @Before
    public void setUp() throws Exception {
        ShadowLog.stream = System.out;
        server = BackendServer.start(0);
        System.setProperty("locator.server", server.url());
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        me = RegisteredUser.register(server.url(), "Ada", "+16502530000");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        System.clearProperty("locator.server");
        RegisteredUser.resetWorkManager();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static HomeFragment openHome() throws InterruptedException {
        HomeBaseActivity activity = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        HomeFragment[] fragment = new HomeFragment[1];
        waitFor(() -> (fragment[0] = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("f1")) != null
                && fragment[0].mapDelegate != null);
        return fragment[0];
    }

    /** Job 10: when the map is ready the camera goes to my last location; satellite and back to normal. */
    @Test
    public void mapReadyShowsMyLastLocationAndSwitchesMapType() throws Exception {
        Location last = new Location(LocationManager.GPS_PROVIDER);
        last.setLatitude(41.0);
        last.setLongitude(29.0);
        last.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, last);

        HomeFragment fragment = openHome();
        GoogleMap map = fragment.mapDelegate;
        waitFor(() -> map.getCameraPosition().target.latitude != 0);
        assertEquals(41.0, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(29.0, map.getCameraPosition().target.longitude, 1e-6);

        fragment.binding.bMap.performClick();
        assertEquals(View.VISIBLE, fragment.binding.optionsLayout.getVisibility());
        fragment.binding.bSatellite.performClick();
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.getMapType());
        fragment.binding.bTerrain.performClick();
        assertEquals(GoogleMap.MAP_TYPE_NORMAL, map.getMapType());
    }

    /** Job 11: searching a friend's phone shows the person panel with their name and battery. */
    @Test
    public void searchingAFriendsPhoneShowsThePerson() throws Exception {
        LoginResponse bob = RegisteredUser.post(server.url(), "Bob", "+16502530001");
        RegisteredUser.call(server.url(), bob.getToken(), "POST", "user/location", "{\"lat\":\"41.1\",\"long\":\"29.1\",\"battery\":77}");
        RegisteredUser.call(server.url(), bob.getToken(), "POST", "user/friend", "{\"phone\":\"+16502530000\"}");
        int request = RegisteredUser.call(server.url(), me.getToken(), "GET", "user/notifications", null)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
        RegisteredUser.call(server.url(), me.getToken(), "POST", "user/friend-approve", "{\"friend_request\":" + request + "}");

        RegisteredUser.setPremium();
        HomeFragment fragment = openHome();
        fragment.binding.etPhoneNumber.setText("6502530001");
        // The first search shows the in-app review (review_mode 1) and marks it shown; the next one searches.
        fragment.binding.bShowLocation.performClick();
        waitFor(() -> fragment.prefs.prefs.getBoolean("isRateShown", false));
        fragment.binding.bShowLocation.performClick();
        waitFor(() -> fragment.binding.tPersonName.getText().length() > 0);

        assertEquals("Bob", fragment.binding.tPersonName.getText().toString());
        assertEquals(View.VISIBLE, fragment.binding.personDataLayout.getVisibility());
        assertEquals("77%", fragment.binding.tBatteryCharge.getText().toString());
        assertNotNull(fragment.mapDelegate.getMarkers().isEmpty() ? null : fragment.mapDelegate.getMarkers().get(0));
    }
}
