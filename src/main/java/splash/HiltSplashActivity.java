/*
 * A Hilt base class. generatedComponent() creates the component manager lazily, and the
 * context-available listener uses it to inject the activity when onCreate makes the context
 * available. View models come from a factory that Hilt wraps.
 */
package splash;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.app.locator_official.ui.splash.SplashActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of SplashActivity: builds the activity component, injects the activity once as soon as
 * its context is available, and makes its view models through Hilt's factory.
 */
public abstract class HiltSplashActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public HiltSplashActivity() {
        addOnContextAvailableListener(context -> {
            // The flag makes injection run only once, even if the context becomes available again.
            // The casts require the component to implement SplashInjector and the subclass to be
            // SplashActivity.
            if (injected) {
                return;
            }
            injected = true;
            ((SplashInjector) generatedComponent()).injectSplashActivity((SplashActivity) this);
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check stops two threads that both passed the first check from building two
        // managers.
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wrapping the default factory lets Hilt build its annotated view models and fall back to
        // the default factory for the others.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
