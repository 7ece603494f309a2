/*
 * Fans one billing callback out to many: each update goes, with the same result and purchases, to
 * every listener in the list passed to the constructor.
 */
package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The billing client's one purchases listener: hands every update to the listeners in the shared
 * list (the paywall and test screens add themselves to it).
 */
public final class CompositePurchasesListener implements PurchasesUpdatedListener {
    /**
     * The list is kept, not copied, so screens that add or remove themselves change who gets the
     * next update.
     */
    public final List<PurchasesUpdatedListener> listeners;

    public CompositePurchasesListener(List<PurchasesUpdatedListener> listeners) {
        this.listeners = listeners;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Iterating over a snapshot lets a listener remove itself, or add another, during its own
        // callback without a ConcurrentModificationException; such changes apply from the next
        // update.
        for (PurchasesUpdatedListener listener : new ArrayList<>(listeners)) {
            listener.onPurchasesUpdated(billingResult, purchases);
        }
    }
}
