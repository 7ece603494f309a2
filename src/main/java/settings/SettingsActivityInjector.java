package settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.app.locator_official.ui.settings.SettingsActivity;

/** Injects the activity once its context is available. @see InjectableActivity */
public final class SettingsActivityInjector implements d.b_2 {
    public final InjectableActivity activity;

    @Override
    public void a(Context context) {
        InjectableActivity activity = this.activity;
        // The flag keeps injection to one time even if the context becomes available again.
        if( !activity.injected ) {
            activity.injected = true;
            ((SettingsActivityInjection) activity.c())
                    .injectSettingsActivity((SettingsActivity) activity);
        }
    }

    public SettingsActivityInjector(InjectableActivity injectableActivity) {
        activity = injectableActivity;
    }
}
