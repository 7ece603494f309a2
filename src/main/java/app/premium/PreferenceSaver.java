/*
 * Runnable that, for taskType 0, calls onProductsLoaded with null on a PremiumBaseActivity.
 */
package app.premium;

import android.content.SharedPreferences;

import app.ui.listeners.MultiCallback;

/**
 * taskType picks target's type: 0 PremiumBaseActivity.
 */
public final class PreferenceSaver implements Runnable {
    public final Object target;
    public final int taskType;

    public PreferenceSaver(int taskType, Object target) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            // Other taskType values leave the switch, and run does nothing.
            case 0:
                ((PremiumBaseActivity) this.target).onProductsLoaded(null);
                return;
        }
    }
}
