package app.notifications;

import androidx.lifecycle.n0_2;

import com.app.locator_official.R;
import com.app.locator_official.ui.notifications.NotificationsActivity;

import app.core2.TransitionActivity;

public abstract class BaseInjectActivity extends TransitionActivity implements if_.b_2 {
    /**
     * volatile so the double-checked lock in c() publishes a fully built manager to every thread.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseInjectActivity() {
        super(R.anim.slide_in_right, R.anim.slide_out_left_25p, R.anim.slide_in_left_25p, R.anim.slide_out_right);
        // Registered in the constructor, before any context exists. The cast requires every
        // subclass to be a NotificationsActivity, or construction throws ClassCastException.
        addOnContextAvailableListener(new InjectOnContextListener((NotificationsActivity) this));
    }

    @Override
    public final Object c() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second null check inside the lock stops two threads from each creating a
                // manager.
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final n0_2.b_2 getDefaultViewModelProviderFactory() {
        return ff.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
