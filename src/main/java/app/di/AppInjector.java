/*
 * Declares the single entry point that injects the App instance.
 */
package app.di;

import com.app.locator_official.App;

public interface AppInjector {
    void inject(App app);
}
