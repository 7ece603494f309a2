/*
 * Turns Play Billing's asynchronous subscription query into a blocking yes-or-no answer for the
 * splash start-up, using a latch to wait for the callback.
 */
package app.billing;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.concurrent.CountDownLatch;

/** Play Billing questions of the splash start-up. */
public final class BillingHelper {

    private BillingHelper() {
    }

    /** True when Play lists a purchased subscription for this user; waits for Play's answer. */
    public static boolean hasActivePurchase(BillingClient billingClient) throws InterruptedException {
        // A one-element array, because the callback can only capture effectively final locals and
        // still has to write the answer.
        boolean[] active = {false};
        CountDownLatch answered = new CountDownLatch(1);
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build();
        billingClient.queryPurchasesAsync(params, (billingResult, purchases) -> {
            // Any purchased subscription makes the answer true. Pending purchases do not count,
            // and an empty list leaves it false. The billing result code is not consulted.
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    active[0] = true;
                }
            }
            answered.countDown();
        });
        // Blocks the calling thread until Play answers. An interrupt while waiting throws
        // InterruptedException to the caller.
        answered.await();
        return active[0];
    }
}
