/*
 * Tests the settings screen's premium parts for a signed-in user. It checks which premium rows are
 * visible for free and premium users and that the become-premium button opens a paywall. The
 * restore helper connects the activity's billing client with an empty listener and taps restore,
 * then waits for a ConfirmDialog and returns it. The restore tests dismiss that dialog before
 * checking prefs, row visibility, the ad helper and the server. tearDown clears the static billing
 * purchase, since one test sets it.
 */
package com.app.locator_official.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.app.locator_official.R;
import com.app.locator_official.ui.TestSession;

import dialogs.ConfirmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 26: settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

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

    /** Job 26: an unpaid user sees the premium rows, and "become premium" opens a paywall. */
    @Test
    public void unpaidUserSeesPremiumRowAndOpensPaywall() throws Exception {
        TestSession.signIn(session.register("Ayse", "+905551110001"));

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // A free user sees the become-premium card.
        assertEquals(View.VISIBLE, activity.binding.cvBecomePremium.getVisibility());
        activity.binding.bSubscribe.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        // Only the started class's package is compared, so any paywall variant in the premium
        // package passes.
        assertEquals("com.app.locator_official.ui.premium", next.getComponent().getClassName()
                .substring(0, next.getComponent().getClassName().lastIndexOf('.')));
    }

    /** Job 26: a premium user sees neither the become-premium card nor the restore row. */
    @Test
    public void premiumUserSeesNoPremiumRows() throws Exception {
        TestSession.signIn(session.register("Ayse", "+905551110001"));
        // Set before the activity is built, so the screen starts out premium.
        TestSession.setPremium();

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.GONE, activity.binding.cvBecomePremium.getVisibility());
        // Restore is hidden too, so a premium user has no restore row.
        assertEquals(View.GONE, activity.binding.bReload.getVisibility());
    }

    /** Opens settings with the shared billing client connected (the app's start does that) and taps restore. */
    private static ConfirmDialog restore(SettingsActivity activity) throws InterruptedException {
        // The listener does nothing; connecting matters only so restore can query the billing
        // client.
        activity.billingClient.startConnection(new BillingClientStateListener() {
            public void onBillingSetupFinished(BillingResult result) {
            }

            public void onBillingServiceDisconnected() {
            }
        });
        activity.binding.bReload.performClick();
        // The restore answer arrives asynchronously, so the test waits for a ConfirmDialog rather
        // than reading it at once.
        assertTrue(TestSession.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog));
        return (ConfirmDialog) ShadowDialog.getLatestDialog();
    }

    /** Job 26: restoring purchases with none on the account says so and leaves the user free. */
    @Test
    public void restoreWithoutPurchaseLeavesUserFree() throws Exception {
        TestSession.signIn(session.register("Ayse", "+905551110001"));

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ConfirmDialog answer = restore(activity);
        // The message says there is no active subscription.
        assertEquals(activity.getString(R.string.aktif_bir_aboneliginiz_mevcut_degil), answer.message);
        // The dialog is dismissed before the checks, so they see the state after the user closes
        // it.
        answer.binding.primaryButton.performClick();

        assertFalse(activity.prefs.isPremium());
        // With no purchase, the become-premium card stays visible.
        assertEquals(View.VISIBLE, activity.binding.cvBecomePremium.getVisibility());
    }

    /** Job 26: restoring a subscription the store holds makes the user premium here and on the server, and stops ads. */
    @Test
    public void restoreWithAPurchaseMakesTheUserPremiumOnTheServerAndStopsAds() throws Exception {
        TestSession.signIn(session.register("Ayse", "+905551110001"));
        // The purchase is set before the activity exists, so restore finds it from the first
        // query.
        BillingClient.StandIn.setPurchase("locator_monthly");

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ConfirmDialog answer = restore(activity);
        // The message confirms the restore.
        assertEquals(activity.getString(R.string.abonelikleriniz_geri_yuklendi), answer.message);
        answer.binding.primaryButton.performClick();

        // Read after the dialog's button, once the restored premium is visible locally.
        assertTrue(activity.prefs.isPremium());
        assertEquals(View.GONE, activity.binding.bReload.getVisibility());
        assertTrue(activity.adHelper.loading);
        // The server side is awaited last, since its update can finish after the local one.
        assertTrue(TestSession.await(session::premiumOnServer));
    }
}
