/*
 * Robolectric tests of where the launcher screen routes and what it does on the way. Each test
 * gets a fresh TestSession, started before it and stopped after it. launch builds the splash,
 * waits until it has started another activity and returns that intent, so a routing test only
 * compares class names. The signed-in test also reads the server's stored state and the posted
 * notification. The failure test marks BillingClient.StandIn unavailable and runs inside an
 * ExitTrap, so the app's exit becomes an exception.
 */
package com.app.locator_official.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.app.locator_official.R;
import com.app.locator_official.ui.ExitTrap;
import com.app.locator_official.ui.TestSession;
import com.android.billingclient.api.BillingClient;
import dialogs.ConfirmDialog;
import com.app.locator_official.ui.home.activities.HomeBaseActivity;
import com.app.locator_official.ui.onboarding.OnboardingActivity;
import com.google.gson.JsonObject;



import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1 and 30: the launcher screen runs the start-up and routes to the next screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private TestSession session;

    @Before
    public void startBackend() throws Exception {
        session = TestSession.start();
    }

    @After
    public void stopBackend() throws Exception {
        session.stop();
    }

    @Test
    public void firstLaunchGoesOnToOnboarding() throws Exception {
        // No user is signed in during this test, and the splash is expected to send it to
        // onboarding.
        assertEquals(OnboardingActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void registeredUserWithPermissionGoesHomeAfterUploadingTheLocationAndNotifying() throws Exception {
        // commit writes the onboarding flag at once, so it is stored before the splash is built
        // and reads it.
        TestSession.signIn(session.register("Ada", "5301112233")).prefs.edit().putBoolean("isOnboardingFinish", true).commit();
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions plus a last known GPS fix at 41.0, 29.0; the latitude is what
        // the test later expects in the server's user record.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(41.0);
        location.setLongitude(29.0);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        assertEquals(HomeBaseActivity.class.getName(), launch().getComponent().getClassName());
        // The session is fresh and one user was registered above, so element 0 of users is that
        // user; its stored lat must equal 41.0 within 1e-9.
        JsonObject user = session.server.state().getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals(41.0, user.getAsJsonObject("location").get("lat").getAsDouble(), 1e-9);
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals(app.getString(R.string.konum_bilgileriniz_guncellendi), notification.extras.getString(Notification.EXTRA_TITLE));
    }

    /** Job 1: a failed start (billing unavailable) shows the "check internet" dialog; its button ends the app for a fresh start. */
    @Test
    public void failedStartShowsTheRetryDialogWhoseButtonEndsTheApp() throws Exception {
        // Set before the splash is built so its start-up sees billing unavailable; the finally
        // block resets it so later tests get working billing.
        BillingClient.StandIn.setUnavailable(true);
        try (ExitTrap trap = ExitTrap.install()) {
            Robolectric.buildActivity(SplashActivity.class).setup();
            // Polls through TestSession.await instead of checking once; the assertion fails if
            // await reports that no ConfirmDialog appeared.
            assertTrue(TestSession.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog));
            ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
            assertEquals("L\u00fctfen internet ba\u011flant\u0131n\u0131z\u0131 kontrol edin.", dialog.message);

            // With the trap installed, the exit the button asks for surfaces as a
            // SecurityException, and the status it asked for is kept in trap.status.
            assertThrows(SecurityException.class, dialog.binding.primaryButton::performClick);
            assertEquals(0, trap.status.intValue());
        } finally {
            BillingClient.StandIn.setUnavailable(false);
        }
    }

    private Intent launch() throws Exception {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Peeks first so the started intent stays queued; getNextStartedActivity below then takes
        // it.
        TestSession.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
