/*
 * Hilt setup for the dark paywall. It creates one ActivityComponentManager lazily under
 * double-checked locking and hands out its component. It wraps the default ViewModel factory with
 * Hilt's own. Its constructor registers PremiumDarkInjector, so injection happens once when a
 * context becomes available, which is during super.onCreate.
 */
package app.premium;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PremiumDarkActivityBase extends PremiumBaseActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile so that the unlocked first check in generatedComponent sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public PremiumDarkActivityBase() {
        this.addOnContextAvailableListener(new PremiumDarkInjector(this));
    }
}
