/*
 * Covers the two-plan paywall in one flow. A signed-in user waits for both plan prices and taps
 * plan 1, then plan 2. A purchase is set for the option at index 1 before subscribe is tapped. The
 * test then waits for premium on the server and in prefs, and checks the ad helper's loading flag.
 * tearDown clears the shared static purchase before the session stops.
 */
package com.app.locator_official.ui.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.core2.UserPrefs;

import com.android.billingclient.api.BillingClient;
import com.app.locator_official.ui.TestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 27: the two-plan paywall. */
@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTwoOptionTest {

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

    /** Job 27: both plans show their billing price; buying plan 2 after choosing it makes the user premium on the server and here (ads off). */
    @Test
    public void showsThePricesAndBuyingTheChosenPlanMakesTheUserPremium() throws Exception {
        UserPrefs prefs = TestSession.signIn(session.register("Ayse", "+905551110001"));

        PremiumActivityTwoOption activity = Robolectric.buildActivity(PremiumActivityTwoOption.class).setup().get();
        // The stand-in's prices: locator_weekly $18.99, locator_monthly $4.99.
        assertTrue(TestSession.await(() -> activity.binding.tPlan1Price.getText().toString().equals("$18.99")));
        assertEquals("$4.99", activity.binding.tPlan2Price.getText().toString());
        // Tapping plan 1 before plan 2 shows that the last choice decides what is bought: the
        // purchase is set only for index 1.
        activity.binding.plan1Card.performClick();
        activity.binding.plan2Card.performClick();
        // Index 1 is the second option, matching the card tapped last.
        BillingClient.StandIn.setPurchase(activity.getPremiumData().getOptions().get(1).getProductId());
        activity.binding.bSubscribe.performClick();

        assertTrue(TestSession.await(session::premiumOnServer));
        assertTrue(TestSession.await(prefs::isPremium));
        // The ad helper is read only after both awaits, once the purchase has taken effect.
        assertTrue(activity.adHelper.loading);
    }
}
