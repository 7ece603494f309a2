package app.premium;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PremiumDarkActivityBase extends PremiumBaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    /** generatedComponent under the name its injector (the context-available listener) calls. */
    public final Object c() {
        return generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ff.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public PremiumDarkActivityBase() {
        this.addOnContextAvailableListener(new PremiumDarkInjector(this));
    }
}
