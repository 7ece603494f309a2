/*
 * Checks when the app's interstitial ad is loaded and shown, on a Robolectric app running against
 * a local backend with a signed-in user. A listener on the singleton AdLoader records each event
 * as a word, so a test can compare the whole sequence. It also notes whether a screen start was
 * already queued when the ad showed or closed. startApp runs the splash until it moves on.
 * tapProfileShortcut then builds the home screen, taps the header's person button and returns the
 * class of the screen that opened.
 */
package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import app.di.BaseApplication;
import app.di.SingletonComponentImpl;

import com.android.billingclient.api.BillingClient;
import com.app.locator_official.ui.TestSession;
import com.app.locator_official.ui.home.activities.HomeBaseActivity;
import com.app.locator_official.ui.home.fragments.HomeFragment;
import com.app.locator_official.ui.profile.ProfileActivity;
import com.app.locator_official.ui.splash.SplashActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/** Job 28: interstitial ads. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {

    private TestSession session;
    /** The events the app's AdLoader reported to its listeners, in order. */
    private final List<String> adEvents = new ArrayList<>();
    /** Set when a screen had already been started while the ad was up. */
    private boolean startedWhileAdUp;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
        TestSession.signIn(session.register("Ayse", "+905551110001"));
    }

    @After
    public void tearDown() throws Exception {
        // Clears the purchase the premium test sets, so it does not carry into the next test.
        BillingClient.StandIn.clearPurchase();
        session.stop();
    }

    /** Job 28: a free user's start loads an interstitial; the profile shortcut shows it first and opens the profile once it is closed. */
    @Test
    public void freeUserShortcutShowsTheAdThenOpensTheProfile() throws Exception {
        startApp();
        assertEquals(List.of("loaded"), adEvents);

        assertEquals(ProfileActivity.class.getName(), tapProfileShortcut());
        // Closing the ad loads the next one before the profile opens.
        assertEquals(List.of("loaded", "shown", "loaded", "closed"), adEvents);
        // False means neither the ad's show nor its close found a screen start already queued, so
        // the profile opened only after the ad closed.
        assertFalse(startedWhileAdUp);
    }

    /** Job 28: a premium user's start asks for no ad and turns ads off; even a ready ad is not shown. */
    @Test
    public void premiumUserGetsNoAdAndShortcutProceeds() throws Exception {
        BillingClient.StandIn.setPurchase("locator_monthly");
        AdLoader ads = startApp();
        assertTrue(adEvents.isEmpty());
        // The loading flag is expected to be left set after a premium start.
        assertTrue(ads.loading);

        // A one-element array, because the anonymous class below can only capture effectively
        // final locals but may change their contents.
        boolean[] shown = {false};
        // A ready ad whose show only records the call, put in place with loaded set, so the
        // shortcut would show it if ads were still on.
        ads.ad = new InterstitialAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            @Override
            public void show(Activity activity) {
                shown[0] = true;
            }
        };
        ads.loaded = true;
        assertEquals(ProfileActivity.class.getName(), tapProfileShortcut());
        assertFalse(shown[0]);
    }

    /** Runs the app's start (the splash) until it moves on; returns the app's AdLoader. */
    private AdLoader startApp() throws Exception {
        // The app's singleton AdLoader (the one the splash and home get), heard from before the start runs.
        AdLoader ads = ((SingletonComponentImpl) ((BaseApplication) RuntimeEnvironment.getApplication()).generatedComponent()).adLoaderProvider.get();
        ads.listeners.add(new AdLoader.AdListener() {
            public void onAdLoaded() {
                adEvents.add("loaded");
            }

            public void onAdShown() {
                adEvents.add("shown");
                // Peek leaves the queued start in place for tapProfileShortcut to consume later.
                startedWhileAdUp |= shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }

            public void onAdDismissed() {
                adEvents.add("closed");
                startedWhileAdUp |= shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }

            public void onAdFailed() {
                adEvents.add("failed");
            }
        });
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(TestSession.await(() -> shadowOf(splash).getNextStartedActivity() != null));
        return ads;
    }

    /** Taps the home header's profile shortcut; returns the screen it opened. */
    private static String tapProfileShortcut() throws Exception {
        // Location permissions are granted before the home screen is built, so it is built with
        // location access already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        HomeBaseActivity home = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
        HomeFragment[] fragment = new HomeFragment[1];
        // Waits until the fragment tagged f1 is attached and its view binding is set, since the
        // click below needs the binding's button.
        assertTrue(TestSession.await(() -> (fragment[0] = (HomeFragment) home.getSupportFragmentManager().findFragmentByTag("f1")) != null
                && fragment[0].binding != null));
        fragment[0].binding.bPerson.performClick();
        ShadowActivity shadow = shadowOf(home);
        assertTrue(TestSession.await(() -> shadow.peekNextStartedActivity() != null));
        // getNextStartedActivity consumes the queued intent, unlike the peek used while waiting.
        Intent next = shadow.getNextStartedActivity();
        return next.getComponent().getClassName();
    }
}
