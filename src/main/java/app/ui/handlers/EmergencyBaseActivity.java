/*
 * Base for the emergency screen. It passes bottom-slide and idle transition animations to
 * TransitionActivity and registers the injection listener at construction, so injection runs as
 * soon as a context exists. It also builds a single ActivityComponentManager lazily, and it wraps
 * the default view-model factory with Hilt's activity factory.
 */
package app.ui.handlers;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import com.app.locator_official.R;
import com.app.locator_official.ui.emergency.EmergencyActivity;

import app.core2.TransitionActivity;

public abstract class EmergencyBaseActivity extends TransitionActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile is needed for the double-checked locking in generatedComponent, so other threads
     * never see a partly built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public EmergencyBaseActivity() {
        super(R.anim.slide_in_bottom, R.anim.idle, R.anim.idle, R.anim.slide_out_bottom);
        // This cast requires every subclass to be an EmergencyActivity; any other subclass throws
        // ClassCastException during construction.
        addOnContextAvailableListener(new EmergencyActivityListener((EmergencyActivity) this));
    }

    @Override
    public final Object generatedComponent() {
        // The first null check skips locking once the manager exists, and the second check inside
        // the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
}
