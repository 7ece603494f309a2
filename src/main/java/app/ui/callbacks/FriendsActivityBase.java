package app.ui.callbacks;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentHolder;
import viewmodels.FactoryResolver;

/**
 * Base for FriendsActivity that supplies its Hilt component and the view-model factory.
 */
public abstract class FriendsActivityBase extends AppCompatActivity implements ComponentHolder {
    /**
     * volatile is required by the double-checked locking below, so other threads never see a
     * partly built manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // created lazily once, guarded by double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return FactoryResolver.resolve(this, super.getDefaultViewModelProviderFactory());
    }

    public FriendsActivityBase() {
        // Registered in the constructor so the injector is attached before the context becomes
        // available.
        addOnContextAvailableListener(new FriendsActivityInjector(this));
    }
}
