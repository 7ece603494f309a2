/*
 * Base activity for Hilt injection. Its constructor registers ActivityContextListener, which later
 * asks generatedComponent for the component and injects the activity. The component manager is
 * created lazily under a lock. The default ViewModel factory is wrapped so that ViewModels come
 * from Hilt's activity factory.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectableActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Must be volatile for the double-checked locking in generatedComponent(). Without it, another thread could see
     * a partly built manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Dedicated monitor used only to create the component manager.
     */
    public final Object lock = new Object();
    /**
     * Set by ActivityContextListener before it injects, so injection runs once per activity
     * instance.
     */
    public boolean injected = false;

    // Lazily creates the component manager with double-checked locking
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                // The second check inside the lock stops two threads that both saw null from
                // building two managers.
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public InjectableActivity() {
        // Registering in the constructor means injection happens once the context is available,
        // without subclasses having to call anything.
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
