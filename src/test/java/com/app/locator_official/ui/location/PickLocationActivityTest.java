/*
 * Robolectric tests of PickLocationActivity for a new place. setUp grants both location
 * permissions and signs in a user. setLastLocation plants the phone's last GPS fix, and geocodesTo
 * fixes the address that the activity's geocoder returns. openOnMyLocation combines both and waits
 * for the reverse-geocoded city. The tests then confirm through the info card's ConfirmDialog and
 * read the EditLocationActivity intent that the screen hands on.
 */
package com.app.locator_official.ui.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import java.util.Collections;
import java.util.Locale;

import com.app.locator_official.ui.TestSession;
import dialogs.ConfirmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PickLocationActivityTest {
    private TestSession session;

    @Before
    public void setUp() throws Exception {
        ShadowLog.stream = System.out;
        session = TestSession.start();
        // The permissions are granted up front, so the activity can read the last location without
        // a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        TestSession.signIn(session.register("Ada", "+16502530000"));
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    /** Sets the phone's last location. */
    private static void setLastLocation(double latitude, double longitude) {
        // The fix gets a provider, coordinates and the current time, and is registered as the GPS
        // provider's last known location.
        Location last = new Location(LocationManager.GPS_PROVIDER);
        last.setLatitude(latitude);
        last.setLongitude(longitude);
        last.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, last);
    }

    /** Makes the app's one Geocoder (a singleton of the Hilt graph) answer with this address. */
    private static void geocodesTo(PickLocationActivity activity, String city, String district, String street) {
        Address address = new Address(Locale.US);
        address.setAdminArea(city);
        address.setSubAdminArea(district);
        address.setSubLocality("Moda");
        address.setThoroughfare(street);
        address.setFeatureName("12");
        address.setAddressLine(0, street + " 12, " + district + ", " + city);
        // After this, every reverse lookup through activity.geocoder returns this one address
        // whatever the coordinates, so a test changes the answer by calling this again.
        shadowOf(activity.geocoder).setFromLocation(Collections.singletonList(address));
    }

    /** Opens the pick screen for a new place, on the phone's last location geocoded to Istanbul. */
    private static PickLocationActivity openOnMyLocation() throws InterruptedException {
        setLastLocation(41.0, 29.0);
        // The activity is only created here so its geocoder can be primed before start and resume,
        // when the first lookup may run.
        ActivityController<PickLocationActivity> controller = Robolectric.buildActivity(PickLocationActivity.class).create();
        PickLocationActivity activity = controller.get();
        geocodesTo(activity, "Istanbul", "Kadikoy", "Bahariye");
        controller.start().postCreate(null).resume().visible();
        // The city field is filled only after the reverse lookup, so waiting on it means the place
        // under the pin is known.
        TestSession.await(() -> "Istanbul".equals(activity.city));
        return activity;
    }

    /** Job 17: a new place opens on my last location, is reverse geocoded, and confirming opens edit with it. */
    @Test
    public void confirmingMyLocationOpensEditWithTheGeocodedPlace() throws Exception {
        PickLocationActivity activity = openOnMyLocation();
        assertEquals(41.0, activity.latitude, 1e-6);

        // Tapping the info card opens a ConfirmDialog, and its primary button accepts the place.
        activity.binding.infoCard.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.primaryButton.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditLocationActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("Kadikoy", edit.getStringExtra("district"));
        assertEquals("Bahariye", edit.getStringExtra("street"));
        assertEquals(29.0, edit.getDoubleExtra("longitude", 0), 1e-6);
        // With a default of -1, this proves the intent really carries id 0 for a new place, not
        // just a missing id.
        assertEquals(0, edit.getIntExtra("id", -1));
        // The pick screen finishes once it has handed the place on.
        assertTrue(activity.isFinishing());
    }

    /** Job 17: after the phone moves, my-location moves the pin and the new place under it is what "Evet" hands on. */
    @Test
    public void myLocationLooksUpTheNewPlaceUnderThePin() throws Exception {
        PickLocationActivity activity = openOnMyLocation();
        // The fix and the geocoder answer are both changed before the tap, so the my-location
        // button must read the new fix and look it up again.
        setLastLocation(39.9, 32.8);
        geocodesTo(activity, "Ankara", "Cankaya", "Tunali");

        activity.binding.bMyLocation.performClick();
        // A new city is the sign that the pin moved and the lookup ran.
        assertTrue(TestSession.await(() -> "Ankara".equals(activity.city)));

        activity.binding.infoCard.performClick();
        ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.primaryButton.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals("Cankaya", edit.getStringExtra("district"));
        assertEquals("Tunali", edit.getStringExtra("street"));
        // The latitude and longitude handed on are those of the moved fix, not the opening one.
        assertEquals(39.9, edit.getDoubleExtra("latitude", 0), 1e-6);
        assertEquals(32.8, edit.getDoubleExtra("longitude", 0), 1e-6);
    }
}
