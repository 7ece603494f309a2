/*
 * Casts the activity's generated component to SettingsActivityInjection and passes it the activity
 * to inject.
 */
package settings;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.app.locator_official.ui.settings.SettingsActivity;

/** Injects the activity once its context is available. @see InjectableActivity */
public final class SettingsActivityInjector implements OnContextAvailableListener {
    public final InjectableActivity activity;

    @Override
    public void onContextAvailable(Context context) {
        InjectableActivity activity = this.activity;
        if( !activity.injected ) {
            // The flag is set before injecting, so a repeated callback does nothing; the activity
            // must be a SettingsActivity or the cast throws.
            activity.injected = true;
            ((SettingsActivityInjection) activity.generatedComponent())
                    .injectSettingsActivity((SettingsActivity) activity);
        }
    }

    public SettingsActivityInjector(InjectableActivity injectableActivity) {
        activity = injectableActivity;
    }
}
