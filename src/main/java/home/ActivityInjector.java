/*
 * Callback through which the generated component injects a HomeBaseActivity.
 */
package home;

import com.app.locator_official.ui.home.activities.HomeBaseActivity;

public interface ActivityInjector {
    void injectLocator(HomeBaseActivity activity);
}
