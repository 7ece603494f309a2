/*
 * Robolectric tests of PremiumActivityDark, the dark paywall, covering price display, purchase,
 * restore with and without a purchase, and billing connection failures. The tests configure
 * BillingClient.StandIn before building the activity, then check the server's premium flag through
 * session.premiumOnServer, the local UserPrefs, and the dialogs shown. tearDown resets every
 * BillingClient.StandIn setting, because those settings are static and would otherwise carry into
 * later tests.
 */
package com.app.locator_official.ui.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;


import app.core2.UserPrefs;

import com.android.billingclient.api.BillingClient;
import com.app.locator_official.R;
import com.app.locator_official.ui.TestSession;

import dialogs.ConfirmDialog;
import dialogs.ProcessingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 27: the dark paywall. */
@RunWith(RobolectricTestRunner.class)
public class PremiumActivityDarkTest {

    private TestSession session;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
    }

    @After
    public void tearDown() throws Exception {
        // Purchase, unavailable and disconnecting settings are all reset, whatever the test
        // changed.
        BillingClient.StandIn.clearPurchase();
        BillingClient.StandIn.setUnavailable(false);
        BillingClient.StandIn.setDisconnecting(false);
        session.stop();
    }

    /** Job 27: the billing price shows; a purchase of it makes the user premium on the server and here (ads off). */
    @Test
    public void showsThePriceAndAPurchaseMakesTheUserPremium() throws Exception {
        // signIn returns the UserPrefs of the signed-in user, which the test later reads for the
        // local premium state.
        UserPrefs prefs = TestSession.signIn(session.register("Ayse", "+905551110001"));

        PremiumActivityDark activity = Robolectric.buildActivity(PremiumActivityDark.class).setup().get();
        // A "$" in tPrice shows that the product details have loaded from billing.
        assertTrue(TestSession.await(() -> activity.binding.tPrice.getText().toString().contains("$")));
        // The purchase is set to the product id the activity itself offers, so the subscribe flow
        // completes with a matching purchase.
        BillingClient.StandIn.setPurchase(activity.getPremiumInfo().getProductId());
        activity.binding.bSubscribe.performClick();

        // Premium is checked on the server first and then locally, both through await, because
        // each update is asynchronous.
        assertTrue(TestSession.await(session::premiumOnServer));
        assertTrue(TestSession.await(prefs::isPremium));
        assertTrue(activity.adHelper.loading);
    }

    /** Job 27: restore finds the purchase the user holds, says so, and on OK makes the user premium on the server and here. */
    @Test
    public void restoreWithAPurchaseMakesTheUserPremium() throws Exception {
        UserPrefs prefs = TestSession.signIn(session.register("Ayse", "+905551110001"));
        // The purchase is held before the activity opens, so the restore query finds it.
        BillingClient.StandIn.setPurchase("locator_monthly");

        PremiumActivityDark activity = Robolectric.buildActivity(PremiumActivityDark.class).setup().get();
        activity.binding.tRestore.performClick();
        assertTrue(TestSession.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog));
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.abonelikleriniz_geri_yuklendi), dialog.binding.messageText.getText().toString());
        // Only the OK on the restored dialog makes the user premium.
        dialog.binding.primaryButton.performClick();

        assertTrue(TestSession.await(session::premiumOnServer));
        assertTrue(TestSession.await(prefs::isPremium));
    }

    /** Job 27: restore without a purchase says there is no active subscription; the user stays free. */
    @Test
    public void restoreWithoutAPurchaseStaysFree() throws Exception {
        UserPrefs prefs = TestSession.signIn(session.register("Ayse", "+905551110001"));

        PremiumActivityDark activity = Robolectric.buildActivity(PremiumActivityDark.class).setup().get();
        activity.binding.tRestore.performClick();
        assertTrue(TestSession.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog));
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.aktif_bir_aboneliginiz_mevcut_degil), dialog.binding.messageText.getText().toString());
        dialog.binding.primaryButton.performClick();
        // A negative result cannot be awaited, so settle lets pending work finish before the
        // checks that nothing became premium.
        TestSession.settle();

        assertFalse(prefs.isPremium());
        assertFalse(session.premiumOnServer());
        assertFalse(activity.isFinishing());
    }

    /** Job 27: with billing unavailable the paywall shows the connection error, and its OK closes the paywall unpaid. */
    @Test
    public void billingUnavailableShowsTheErrorAndCloses() throws Exception {
        // Billing is made unavailable before the build, so the connection set up while the
        // activity is created fails.
        BillingClient.StandIn.setUnavailable(true);

        PremiumActivityDark activity = Robolectric.buildActivity(PremiumActivityDark.class).setup().get();
        assertTrue(TestSession.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog));
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.lutfen_internet_baglantinizi_kontrol_edin), dialog.binding.messageText.getText().toString());
        // One connection attempt, one error: a failed setup is not retried (retries follow only a disconnect).
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(shown -> shown instanceof ConfirmDialog).count());
        // OK on the error closes the paywall with RESULT_CANCELED and no purchase.
        dialog.binding.primaryButton.performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    /** Job 27: a dropped billing connection is asked again three times, then the paywall shows the connection error. */
    @Test
    public void droppedConnectionIsRetriedThreeTimesThenShowsTheError() throws Exception {
        // With disconnecting on, every connection drops, which drives the retry path until the
        // retries run out.
        BillingClient.StandIn.setDisconnecting(true);

        PremiumActivityDark activity = Robolectric.buildActivity(PremiumActivityDark.class).setup().get();
        assertTrue(TestSession.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog));
        // After the last retry, the same connection error is shown as when billing is unavailable.
        assertEquals(activity.getString(R.string.lutfen_internet_baglantinizi_kontrol_edin),
                ((ConfirmDialog) ShadowDialog.getLatestDialog()).binding.messageText.getText().toString());
        // A progress dialog for the first connection and one for each drop: the first try and three retries.
        assertEquals(5, ShadowDialog.getShownDialogs().stream().filter(shown -> shown instanceof ProcessingDialog).count());
        // None of them is left showing behind the error.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(shown -> shown instanceof ProcessingDialog && shown.isShowing()));
    }
}
