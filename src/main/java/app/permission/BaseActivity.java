/*
 * Base for activities that use dependency injection. The constructor registers a listener that
 * injects once the context exists, and the ActivityComponentManager is created lazily on first
 * request. The view model factory is wrapped so Hilt view models can be created.
 */
package app.permission;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;
    public final Object lock = new Object();

    public BaseActivity() {
        addOnContextAvailableListener(new ContextInjectionListener(this));
    }

    @Override // components.ComponentHolder
    public final Object generatedComponent() {
        // Double-checked locking on a volatile field creates one manager even under concurrent
        // calls. After creation, no lock is taken.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the activity's own default factory with Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
