/*
 * Base for the chat screen that sets its slide transitions and wires Hilt injection. One
 * ActivityComponentManager is created lazily, and a context listener registered in the constructor
 * injects once. Default view-model creation goes through Hilt's activity factory. The constructor
 * casts itself to ChatActivity, so ChatActivity must be the concrete subclass.
 */
package app.ui.listeners;

import androidx.lifecycle.ViewModelProvider;

import com.app.locator_official.R;
import com.app.locator_official.ui.chat.ChatActivity;

import app.core2.TransitionActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ChatActivityBase extends TransitionActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Set by ChatContextListener so that injection runs only once per instance.
     */
    public boolean contextReady = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field and lock lets only one manager be created,
        // even when two threads ask at once.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public ChatActivityBase() {
        // Enter and exit animation pairs for opening and closing the screen, passed on to
        // TransitionActivity.
        super(R.anim.slide_in_right, R.anim.slide_out_left_25p,
                R.anim.slide_in_left_25p, R.anim.slide_out_right);
        addOnContextAvailableListener(new ChatContextListener((ChatActivity) this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
