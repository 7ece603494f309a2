/*
 * Covers the two-option paywall that also holds a video player. The purchase test signs a user in
 * and waits for both prices. It checks where the weekly subtext is placed, chooses weekly and then
 * monthly, and buys the option at index 1. Premium must then reach the server, prefs and the ad
 * helper. The player test steps create, start and resume by hand and requires that the same
 * ExoPlayer instance survives the first resume. tearDown clears the static billing purchase before
 * stopping the session.
 */
package com.app.locator_official.ui.premium;

import static org.junit.Assert.assertEquals;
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

/** Job 27: the two-option paywall with video. */
@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTwoOption2Test {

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

    /** Job 27: both options show their billing price; buying the monthly option after choosing it makes the user premium on the server and here (ads off). */
    @Test
    public void showsThePricesAndBuyingTheChosenOptionMakesTheUserPremium() throws Exception {
        UserPrefs prefs = TestSession.signIn(session.register("Ayse", "+905551110001"));

        PremiumActivityTwoOption2 activity = Robolectric.buildActivity(PremiumActivityTwoOption2.class).setup().get();
        // The stand-in's prices: locator_weekly $18.99, locator_monthly $4.99.
        assertTrue(TestSession.await(() -> activity.binding.tOfferPrice2.getText().toString().equals("$18.99")));
        assertEquals("$4.99", activity.binding.tOfferPrice1.getText().toString());
        // The weekly option's subtext stands in the weekly card.
        assertEquals(activity.binding.weeklyPremium, activity.binding.tOfferSubtext1.getParent());
        // Choosing weekly first and monthly last checks that the later choice wins: the purchase
        // is set only for option 1, so a flow still on weekly would find no purchase and premium
        // would never arrive.
        activity.binding.weeklyPremium.performClick();
        activity.binding.monthlyPremium.performClick();
        // Index 1 is the second entry of the options list, the one chosen by the last click.
        BillingClient.StandIn.setPurchase(activity.getPremiumData().getOptions().get(1).getProductId());
        activity.binding.bSubscribe.performClick();

        assertTrue(TestSession.await(session::premiumOnServer));
        assertTrue(TestSession.await(prefs::isPremium));
        // Checked after both awaits, so the ad state is read once premium has landed on both
        // sides.
        assertTrue(activity.adHelper.loading);
    }

    /** Job 27: the first resume plays the video player built at creation; no second player is built over it unreleased. */
    @Test
    public void theFirstResumeKeepsThePlayerBuiltAtCreation() throws Exception {
        ActivityController<PremiumActivityTwoOption2> controller = Robolectric.buildActivity(PremiumActivityTwoOption2.class).create();
        ExoPlayer built = controller.get().player;
        controller.start().resume();
        // A second player built by resume would be a different reference, and this check would
        // fail.
        assertSame(built, controller.get().player);
    }
}
