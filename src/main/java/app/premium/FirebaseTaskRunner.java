package app.premium;


import app.purchase.PurchaseResultListener;

/**
 * One Runnable serves one job. taskType picks the branch and decides what type target must be,
 * so a mismatched pair fails with a ClassCastException.
 */
public final class FirebaseTaskRunner implements Runnable {
    public final Object target;
    public final int taskType;

    public FirebaseTaskRunner(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                PremiumBaseActivity activity = (PremiumBaseActivity) this.target;
                PurchaseResultListener.DefaultImpls.notifyPurchaseResult(activity, false);
                break;
        }
    }
}
