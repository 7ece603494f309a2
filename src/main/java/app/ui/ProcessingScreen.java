/*
 * Non-instantiable static holder (private constructor). Its only method delegates to
 * PremiumBaseActivity.finishWithPremium, which gives callers a second entry point to the same
 * finish.
 */
package app.ui;

import app.premium.PremiumBaseActivity;

/**
 * ProcessingScreen is the paywalls' base (PremiumBaseActivity) under another name: DispatchHandler
 * kind 3 ends the paywall's set-premium request with it once the processing dialog is dismissed.
 */
public final class ProcessingScreen {
    private ProcessingScreen() {
    }

    /** The server took the premium flag: the paywall finishes as premium. */
    public static void onRequestFinished(PremiumBaseActivity screen) {
        PremiumBaseActivity.finishWithPremium(screen);
    }
}
