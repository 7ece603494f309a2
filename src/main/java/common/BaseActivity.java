/*
 * Base class for the profile screen's Hilt wiring. The component manager is created lazily under a
 * lock, and a context-available listener runs the injection once. The listener hands this object
 * to ProfileInjector as a ProfileActivity.
 */
package common;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.app.locator_official.ui.profile.ProfileActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import profile.ProfileInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base of the profile screen: builds the activity component on first use and injects the
 * activity once its context is available.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    /**
     * Set before injecting, so a later context-available callback skips it.
     */
    public boolean injected = false;

    public BaseActivity() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                if (!injected) {
                    injected = true;
                    ((ProfileInjector) generatedComponent()).injectProfileActivity((ProfileActivity) BaseActivity.this);
                }
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus the lock give one manager even when
        // several threads ask first.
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
        // Hilt's factory wraps the default one, so view models of the subclass get their injected
        // dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
