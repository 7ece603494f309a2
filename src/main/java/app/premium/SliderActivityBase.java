package app.premium;

import androidx.lifecycle.n0_2;

import components.ComponentHolder;
import dagger.hilt.android.internal.managers.a_2;
import factories.ViewModelFactories;

public abstract class SliderActivityBase extends PremiumBaseActivity implements ComponentHolder {
    public boolean injected = false;

    public volatile a_2 componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object getComponent() {
        // Double-checked locking. The volatile field lets later calls skip the lock, and the
        // recheck inside it stops two threads from creating two managers.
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
     * The listener is registered in the constructor, so injection happens on the first
     * context-available callback and not through subclass code.
     */
    public SliderActivityBase() {
        addOnContextAvailableListener(new SliderInjectListener(this));
    }

    @Override
    public final n0_2.b_2 getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
