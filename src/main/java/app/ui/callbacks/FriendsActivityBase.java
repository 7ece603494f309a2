/*
 * Base activity for the friends screen with Hilt injection: a lazily created activity component,
 * once-only injection triggered when the context becomes available, and Hilt's ViewModel factory.
 * Unlike the details base, it passes no transition animations.
 */
package app.ui.callbacks;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class FriendsActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile for the double-checked creation in generatedComponent, so other threads never see a
     * half-built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped by FriendsActivityInjector to keep injection to a single run.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // created lazily once, guarded by double-checked locking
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
        // Wraps the superclass factory so that ViewModels for this activity come from Hilt's
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public FriendsActivityBase() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new FriendsActivityInjector(this));
    }
}
