/*
 * Declares the method the activity component uses to fill the splash activity's injected fields.
 */
package splash;

import com.app.locator_official.ui.splash.SplashActivity;

/** Hilt injector of the splash screen; the activity component implements it. */
public interface SplashInjector {
    void injectSplashActivity(SplashActivity splashActivity);
}
