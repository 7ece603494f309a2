/*
 * Base activity for the friend details screen that wires up Hilt injection. The constructor
 * registers an injector that runs once a context exists, and that injector obtains the lazily
 * built activity component through generatedComponent. ViewModels requested through the default
 * factory are created by Hilt's activity factory.
 */
package app.ui.callbacks;

import androidx.lifecycle.ViewModelProvider;

import com.app.locator_official.R;
import com.app.locator_official.ui.friends.FriendDetailsActivity;

import app.core2.TransitionActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class FriendDetailsActivityBase extends TransitionActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked read sees a fully constructed manager from any thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by the injector so that member injection happens only once per instance.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public FriendDetailsActivityBase() {
        // Four animation resources go to TransitionActivity. The cast below requires every
        // concrete subclass to be a FriendDetailsActivity.
        super(R.anim.slide_in_right, R.anim.slide_out_left_25p, R.anim.slide_in_left_25p, R.anim.slide_out_right);
        addOnContextAvailableListener(new FriendDetailsActivityInjector((FriendDetailsActivity) this));
    }
}
