/*
 * Drives the single-option paywall under Robolectric. Each test registers and signs in a user,
 * builds the activity through setup, waits for a billing price to appear, then taps subscribe and
 * checks the premium flag in local prefs and on the server. The two tests differ only in whether
 * BillingClient.StandIn holds a purchase before the tap. That purchase lives on a static class
 * shared across tests, so tearDown clears it before stopping the session.
 */
package com.app.locator_official.ui.premium;

import static org.junit.Assert.assertFalse;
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

/** Job 27: a paywall. */
@RunWith(RobolectricTestRunner.class)
public class PremiumActivitySingleOptionTest {

    private TestSession session;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
    }

    @After
    public void tearDown() throws Exception {
        // Cleared before the session stops, so a purchase set by one test can never reach the next
        // test's billing flow.
        BillingClient.StandIn.clearPurchase();
        session.stop();
    }

    /** Job 27: the paywall shows the billing price; subscribing without a purchase leaves the user free. */
    @Test
    public void paywallShowsThePriceAndAnUnpaidSubscribeStaysFree() throws Exception {
        UserPrefs prefs = TestSession.signIn(session.register("Ayse", "+905551110001"));

        PremiumActivitySingleOption activity = Robolectric.buildActivity(PremiumActivitySingleOption.class).setup().get();
        // The price arrives asynchronously, so the subscribe tap below is made only after the
        // price text shows a dollar sign.
        assertTrue(TestSession.await(() -> activity.binding.tPrice.getText().toString().contains("$")));
        activity.binding.bSubscribe.performClick();
        // Both checks below are negative, and an await cannot prove that something did not happen,
        // so pending work is let run first instead.
        TestSession.settle();

        assertFalse(prefs.isPremium());
        assertFalse(session.premiumOnServer());
    }

    /** Job 27: a purchase made in the billing flow makes the user premium on the server and here. */
    @Test
    public void purchaseMakesTheUserPremium() throws Exception {
        UserPrefs prefs = TestSession.signIn(session.register("Ayse", "+905551110001"));

        PremiumActivitySingleOption activity = Robolectric.buildActivity(PremiumActivitySingleOption.class).setup().get();
        assertTrue(TestSession.await(() -> activity.binding.tPrice.getText().toString().contains("$")));
        // The purchase uses the product id the activity itself offers, so the flow started by the
        // tap finds a purchase for exactly that product.
        BillingClient.StandIn.setPurchase(activity.getPremiumInfo().getProductId());
        activity.binding.bSubscribe.performClick();

        // Both flags are awaited because the server update and the local save finish after
        // performClick returns.
        assertTrue(TestSession.await(session::premiumOnServer));
        assertTrue(TestSession.await(prefs::isPremium));
    }
}
