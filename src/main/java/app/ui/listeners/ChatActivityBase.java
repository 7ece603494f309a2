package app.ui.listeners;

import androidx.lifecycle.ViewModelProvider;

import com.app.locator_official.R;
import com.app.locator_official.ui.chat.ChatActivity;

import app.core2.TransitionActivity;

public abstract class ChatActivityBase extends TransitionActivity implements if_.b_2 {
    /**
     * volatile and lock together make this double-checked lazy creation build only one component
     * manager per activity.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object lock = new Object();
    public boolean contextReady = false;

    @Override
    public final Object c() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return componentManager.c();
    }

    public ChatActivityBase() {
        super(R.anim.slide_in_right, R.anim.slide_out_left_25p,
                R.anim.slide_in_left_25p, R.anim.slide_out_right);
        // Registered in the constructor, so injection runs as soon as the context is available,
        // before the activity's own setup.
        addOnContextAvailableListener(new ChatContextListener((ChatActivity) this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ff.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
