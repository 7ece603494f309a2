/*
 * Robolectric tests of the paywall picker and how Remote Config chooses it. The first test sets
 * the paywall_type that the splash fetch picks up, lets SplashActivity start, and checks that
 * settings' subscribe button then opens PickerActivity. The second checks that, with the default
 * type 4, the picker's second two-option button opens the same paywall that AppConfig.createIntent
 * builds. tearDown clears the property and fetches again, so later tests see the defaults.
 */
package com.app.locator_official.ui.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.locator_official.ui.TestSession;
import com.app.locator_official.ui.settings.SettingsActivity;
import com.app.locator_official.ui.splash.SplashActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import config.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 27: the paywall picker. */
@RunWith(RobolectricTestRunner.class)
public class PickerActivityTest {

    private TestSession session;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
    }

    @After
    public void tearDown() throws Exception {
        // Without the console's value the next fetch brings the defaults back for later tests.
        System.clearProperty("locator.remoteconfig.paywall_type");
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        session.stop();
    }

    /** Job 27: with the console's paywall_type 0 (its setting), the start's fetch makes settings' "become premium" open the picker. */
    @Test
    public void consolePaywallTypeZeroOpensThePickerFromSettings() throws Exception {
        // The property is set before the splash is built, so the fetch at app start picks up type
        // 0.
        System.setProperty("locator.remoteconfig.paywall_type", "0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starting its next activity marks the end of its start sequence, fetch
        // included.
        assertTrue(TestSession.await(() -> shadowOf(splash).getNextStartedActivity() != null));

        TestSession.signIn(session.register("Ayse", "+905551110001"));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.binding.bSubscribe.performClick();
        assertEquals(PickerActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 27: the picker's button of the paywall remote config names (type 4) opens that paywall and closes the picker. */
    @Test
    public void opensThePaywallRemoteConfigNames() throws Exception {
        PickerActivity activity = Robolectric.buildActivity(PickerActivity.class).setup().get();
        // Without the property, the active paywall type is 4.
        assertEquals(4, AppConfig.getInstance().getPaywallType());
        activity.binding.bTwoOption2.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        // The started intent targets exactly what AppConfig.createIntent names, and that is
        // PremiumActivityTwoOption2.
        assertEquals(AppConfig.createIntent(activity).getComponent(), next.getComponent());
        assertEquals(PremiumActivityTwoOption2.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
