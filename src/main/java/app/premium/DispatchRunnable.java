/*
 * Runs a deferred task chosen by kind. Kind 0 tells the target PremiumBaseActivity whether a
 * billing result succeeded, counting a zero response code as success; every other kind does
 * nothing.
 */
package app.premium;

import java.util.Set;

import app.purchase.PurchaseResultListener;

import com.android.billingclient.api.BillingResult;

public final class DispatchRunnable implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object payload;

    public DispatchRunnable(int taskType, Object obj, Object obj2) {
        this.taskType = taskType;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final void run() {
        // The types of target and payload are fixed by taskType; a mismatch fails with a
        // ClassCastException when run.
        switch (taskType) {
            case 0:
                PurchaseResultListener.DefaultImpls.notifyPurchaseResult((PremiumBaseActivity) target,
                        ((BillingResult) payload).getResponseCode() == 0);
                break;
        }
    }
}
