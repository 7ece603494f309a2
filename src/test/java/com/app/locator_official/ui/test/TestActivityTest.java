/*
 * Robolectric tests of the billing test screen's buy button. Every test calls startApp, which lets
 * the splash finish its start-up, including connecting the shared billing client, before it builds
 * TestActivity. BillingClient.StandIn decides what a buy delivers. tearDown clears that purchase
 * and the crash handler so that one test's state never reaches the next.
 */
package com.app.locator_official.ui.test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import java.util.concurrent.atomic.AtomicReference;

import com.android.billingclient.api.BillingClient;
import com.app.locator_official.ui.TestSession;
import com.app.locator_official.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 29: the billing test screen. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    private TestSession session;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
    }

    @After
    public void tearDown() throws Exception {
        BillingClient.StandIn.clearPurchase();
        // Resets the handler installed by unpaidBuyChangesNothing; it is process-wide and would
        // otherwise outlive that test.
        Thread.setDefaultUncaughtExceptionHandler(null);
        session.stop();
    }

    /** Job 29: buying locator_monthly delivers the purchase, which the update handler acknowledges without an error. */
    @Test
    public void boughtMonthlyIsAcknowledged() throws Exception {
        TestActivity activity = startApp();
        // Set after the screen is up and before the click, so the flow started by bBuy delivers a
        // locator_monthly purchase.
        BillingClient.StandIn.setPurchase("locator_monthly");
        activity.binding.bBuy.performClick();

        assertTrue(TestSession.await(() -> BillingClient.StandIn.getPurchase().isAcknowledged()));
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Job 29: an unpaid buy (the flow is cancelled) changes nothing and shows nothing. */
    @Test
    public void unpaidBuyChangesNothing() throws Exception {
        AtomicReference<Throwable> crash = new AtomicReference<>();
        // Catches exceptions from any thread without a handler of its own, so a crash off the test
        // thread still fails the last assertion.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        TestActivity activity = startApp();
        activity.binding.bBuy.performClick();
        // There is no condition to wait for here, so the test settles instead of awaiting one.
        TestSession.settle();

        // No purchase was set in this test, so after the click getPurchase must still be null.
        assertNull(BillingClient.StandIn.getPurchase());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
        assertNull(crash.get());
    }

    /** The app's start-up (the splash connects the shared billing client), then this screen. */
    private static TestActivity startApp() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(TestSession.await(() -> shadowOf(splash).getNextStartedActivity() != null));
        return Robolectric.buildActivity(TestActivity.class).setup().get();
    }
}
