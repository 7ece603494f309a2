/*
 * Base activity that sets up Hilt injection for the notifications screen. The constructor passes
 * four animation resources to TransitionActivity. It also registers a listener that injects
 * through generatedComponent once a context is available. The component manager behind that call
 * is created lazily, at most once, under componentLock.
 */
package app.notifications;

import androidx.lifecycle.ViewModelProvider;

import com.app.locator_official.R;
import com.app.locator_official.ui.notifications.NotificationsActivity;

import app.core2.TransitionActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseInjectActivity extends TransitionActivity implements GeneratedComponentManager<Object> {
    /**
     * volatile so the double-checked lock in generatedComponent() publishes a fully built manager to every thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseInjectActivity() {
        super(R.anim.slide_in_right, R.anim.slide_out_left_25p, R.anim.slide_in_left_25p, R.anim.slide_out_right);
        // Because of this cast, any subclass other than NotificationsActivity fails with
        // ClassCastException while it is being constructed.
        addOnContextAvailableListener(new InjectOnContextListener((NotificationsActivity) this));
    }

    @Override
    public final Object generatedComponent() {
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
        // Wraps the default factory in Hilt's activity factory, so view models created for this
        // activity go through Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
