/*
 * Gives the settings activity its Hilt component and injection. The constructor registers a
 * SettingsActivityInjector. When the context becomes available, the injector asks
 * generatedComponent for the component, which is created once under a lock, and uses the injected
 * flag so that injection happens only once.
 */
package settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the settings activity: builds the activity component on first use
 * and injects the activity when its context becomes available.
 */
public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later reads skip the lock, and the
        // second check stops two threads from creating two managers.
        if( componentManager == null ) {
            synchronized( componentLock ) {
                if( componentManager == null ) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public InjectableActivity() {
        addOnContextAvailableListener(new SettingsActivityInjector(this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
