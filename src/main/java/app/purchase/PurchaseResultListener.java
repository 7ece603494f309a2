/*
 * Contract a paywall implements to learn how a purchase or restore ended. It also extends b0_2, so
 * holders typed by that interface can receive it.
 */
package app.purchase;

/**
 * A paywall told how a purchase (or a restore) ended: every paywall (PremiumBaseActivity) is one.
 * It is the type R8 left as app.premium.b0_2, so the runnables that hold it by that name reach it.
 */
public interface PurchaseResultListener extends app.premium.b0_2 {

    void onPurchaseResult(boolean success, Boolean alreadyAcknowledged);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** A purchase ended with success or failure, without the acknowledged flag. */
        public static void notifyPurchaseResult(PurchaseResultListener listener, boolean success) {
            // Passes null for the flag, so implementations must handle a null alreadyAcknowledged.
            listener.onPurchaseResult(success, null);
        }
    }
}
