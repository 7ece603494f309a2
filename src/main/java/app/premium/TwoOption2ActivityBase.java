/*
 * Base class that wires dependency injection into the second two-option premium screen. The
 * constructor registers a listener that injects once a context is available. generatedComponent
 * lazily builds the ActivityComponentManager that the listener asks for its component.
 */
package app.premium;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class TwoOption2ActivityBase extends PremiumBaseActivity implements GeneratedComponentManager<Object> {
    public boolean injected = false;

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field publishes the built manager to other threads,
        // and the second null check under componentLock lets only one manager be created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public TwoOption2ActivityBase() {
        addOnContextAvailableListener(new TwoOption2InjectListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
