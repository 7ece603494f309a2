package app.premium;

import androidx.lifecycle.n0_2;

import components.ComponentHolder;
import dagger.hilt.android.internal.managers.a_2;
import factories.ViewModelFactories;

public abstract class TwoOptionActivityBase extends PremiumBaseActivity implements ComponentHolder {
    public boolean injected = false;

    public volatile a_2 componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object getComponent() {
        // Double-checked locking. The volatile read avoids locking after the first call, and the
        // inner check keeps the manager a single instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new a_2(this);
                }
            }
        }
        return componentManager.c();
    }

    /**
     * The listener is registered at construction, so injection hangs on the first
     * context-available callback.
     */
    public TwoOptionActivityBase() {
        addOnContextAvailableListener(new TwoOptionInjectListener(this));
    }

    @Override
    public final n0_2.b_2 getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
