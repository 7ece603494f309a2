/*
 * Receives the outcome of a BillingClient connection attempt started by PremiumBaseActivity. A
 * finished setup hides the progress dialog and reports connected. A disconnect starts another
 * attempt with a new callback until the activity's retryCount reaches 3, and then reports not
 * connected.
 */
package app.premium;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import dialogs.ProcessingDialog;

public final class BillingRetryCallback implements BillingClientStateListener {

    public final PremiumBaseActivity activity;

    public BillingRetryCallback(PremiumBaseActivity premiumBaseActivity) {
        this.activity = premiumBaseActivity;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult p0) {
        internal.Intrinsics.checkNotNullParameter(p0, "p0");
        PremiumBaseActivity activity = this.activity;
        activity.processingDialog.dismiss();
        // Reports true whatever response code the result carries; p0 is only null-checked.
        activity.onPremiumStatus(true);
    }

    @Override
    public final void onBillingServiceDisconnected() {
        PremiumBaseActivity activity = this.activity;
        activity.processingDialog.dismiss();
        PremiumBaseActivity activity2 = this.activity;

        // A fresh dialog replaces the dismissed one, so a progress indicator stays on screen
        // during the retry.
        activity2.processingDialog = new ProcessingDialog(activity2);
        activity2.processingDialog.show();
        if (activity.retryCount >= 3) {
            // Giving up: the connection error follows, with no progress left behind it.
            activity2.processingDialog.dismiss();
            activity.onPremiumStatus(false);
        } else {
            // Example: retryCount starts at -1 and onCreate raises it to 0; disconnects raise it
            // to 1, 2 and then 3; the next disconnect sees 3 and gives up, after four attempts in
            // all.
            activity.retryCount++;
            activity.getBillingClient().startConnection(new BillingRetryCallback(activity));
        }
    }
}
