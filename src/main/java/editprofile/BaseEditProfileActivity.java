/*
 * Sets up injection for the edit-profile activity. The constructor registers a listener that
 * injects once a context exists. That injection asks generatedComponent, which creates a single
 * ActivityComponentManager lazily under a lock and reuses it afterwards. The default ViewModel
 * factory is wrapped so that Hilt can supply view models. The class must be extended only by
 * EditProfileActivity, because injection casts this to it.
 */
package editprofile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.app.locator_official.ui.profile.EditProfileActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import profile.EditProfileInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base of the edit-profile screen: builds the activity component on first use and injects the
 * activity once its context is available.
 */
public abstract class BaseEditProfileActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    /**
     * Used only for the first creation of componentManager; later reads skip the lock.
     */
    public final Object componentLock = new Object();
    /**
     * Being volatile, a thread that reads it as non-null also sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Set before injecting, so the listener injects at most once per instance even if the context
     * becomes available again.
     */
    public boolean injected = false;

    public BaseEditProfileActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                if (!injected) {
                    injected = true;
                    ((EditProfileInjector) generatedComponent()).injectEditProfileActivity((EditProfileActivity) BaseEditProfileActivity.this);
                }
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked test keeps the common path lock-free, and the
        // locked test stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited default factory, so view models Hilt knows about come from Hilt and
        // the rest fall back to the inherited factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
