package app.premium;

import dialogs.ProcessingDialog;

public final class BillingRetryCallback implements l2.h_2 {

    public final PremiumBaseActivity activity;

    public BillingRetryCallback(PremiumBaseActivity premiumBaseActivity) {
        this.activity = premiumBaseActivity;
    }

    @Override
    public final void a(l2.j_2 p0) {
        kg.i_2.f(p0, "p0");
        PremiumBaseActivity activity = this.activity;
        activity.processingDialog.dismiss();
        activity.onPremiumStatus(true);
    }

    @Override
    public final void b() {
        PremiumBaseActivity activity = this.activity;
        activity.processingDialog.dismiss();
        PremiumBaseActivity activity2 = this.activity;

        activity2.processingDialog = new ProcessingDialog(activity2);
        activity2.processingDialog.show();
        if (activity.retryCount >= 3) {
            activity.onPremiumStatus(false);
        } else {
            activity.retryCount++;
            activity.getBillingClient().f(new BillingRetryCallback(activity));
        }
    }
}
