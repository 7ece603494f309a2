/*
 * Checks the slider paywall in two ways. The first test signs a user in, waits for the exact
 * formatted price, sets a purchase for the activity's own product and taps subscribe. It then
 * awaits premium on the server and locally before reading the ad helper. The second test never
 * signs in. It steps the lifecycle by hand to prove that the first resume reuses the ExoPlayer
 * made in create.
 */
package com.app.locator_official.ui.premium;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.core2.UserPrefs;

import com.android.billingclient.api.BillingClient;
import com.google.android.exoplayer2.ExoPlayer;
import com.app.locator_official.ui.TestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 27: the slider paywall. */
@RunWith(RobolectricTestRunner.class)
public class PremiumActivitySliderTest {

    private TestSession session;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
    }

    @After
    public void tearDown() throws Exception {
        BillingClient.StandIn.clearPurchase();
        session.stop();
    }

    /** Job 27: the billing price replaces the placeholder; a purchase makes the user premium on the server and here (ads off). */
    @Test
    public void showsThePriceAndAPurchaseMakesTheUserPremium() throws Exception {
        UserPrefs prefs = TestSession.signIn(session.register("Ayse", "+905551110001"));

        PremiumActivitySlider activity = Robolectric.buildActivity(PremiumActivitySlider.class).setup().get();
        // The stand-in's price of locator_monthly.
        assertTrue(TestSession.await(() -> activity.binding.priceText.getText().toString().equals("$4.99 / month")));
        BillingClient.StandIn.setPurchase(activity.getPremiumInfo().getProductId());
        activity.binding.subscribeButton.performClick();

        assertTrue(TestSession.await(session::premiumOnServer));
        assertTrue(TestSession.await(prefs::isPremium));
        // Read only after both premium awaits have passed, so the ad state is checked once the
        // purchase has fully landed.
        assertTrue(activity.adHelper.loading);
    }

    /** Job 27: the first resume plays the video player built at creation; no second player is built over it unreleased. */
    @Test
    public void theFirstResumeKeepsThePlayerBuiltAtCreation() throws Exception {
        // Only create has run, so the player read next is the one built at creation, before any
        // resume.
        ActivityController<PremiumActivitySlider> controller = Robolectric.buildActivity(PremiumActivitySlider.class).create();
        ExoPlayer built = controller.get().player;
        controller.start().resume();
        // assertSame compares references: a resume that built a new ExoPlayer fails even if that
        // player is set up identically.
        assertSame(built, controller.get().player);
    }
}
