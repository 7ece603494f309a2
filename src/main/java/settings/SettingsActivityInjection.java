package settings;

import com.app.locator_official.ui.settings.SettingsActivity;

/**
 * Hilt injector of the settings activity.
 *
 * @see      InjectableActivity
 * @see      SettingsActivityInjector
 */
public interface SettingsActivityInjection {
    /**
     * Called once per activity by SettingsActivityInjector, through generatedComponent().
     */
    void injectSettingsActivity(SettingsActivity activity);
}
