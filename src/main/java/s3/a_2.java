/*
 * Holds only a static forwarder to the purchase listener's default notify method; neither class
 * can be instantiated.
 */
package s3;

import app.purchase.PurchaseResultListener;

/** PurchaseResultListener.DefaultImpls under the name R8 left (SwitchedRunnable kind 1). */
public final class a_2 {
    private a_2() {
    }

    public static final class a_3 {
        private a_3() {
        }

        /** notifyPurchaseResult: the launch of a purchase failed (false) or succeeded. */
        public static void a(app.premium.b0_2 listener, boolean success) {
            // The cast throws ClassCastException if the listener does not also implement
            // PurchaseResultListener.
            PurchaseResultListener.DefaultImpls.notifyPurchaseResult((PurchaseResultListener) listener, success);
        }
    }
}
