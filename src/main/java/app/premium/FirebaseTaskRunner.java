package app.premium;

import com.google.firebase.messaging.FirebaseMessaging;

import premiumhelper.PremiumHelper;
import worker.Worker;

/**
 * One Runnable serves three jobs. taskType picks the branch and decides what type target must be,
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
                PremiumHelper.Companion.update(activity, false);
                break;
            case 1:
                ((Worker) this.target).setActive(true);
                break;
            // Every taskType other than 0 or 1 lands here, so target must then be a
            // FirebaseMessaging instance.
            default:
                Object obj = this.target;
                FirebaseMessaging messaging = (FirebaseMessaging) obj;
                com.google.firebase.messaging.a_2 store = FirebaseMessaging.n;
                if (messaging.g.b()) {
                    messaging.d();
                }
                break;
        }
    }
}
