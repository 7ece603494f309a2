/*
 * Static pass-throughs to config.AppConfig. The private constructor stops anyone from creating
 * this subclass, so only its two static methods are used.
 */
package app.config;

/**
 * The same remote-config values as config.AppConfig, under the name InitAppContinuation.kt and
 * LaunchIntentAction import.
 */
public class AppConfig extends config.AppConfig {

    private AppConfig() {
    }

    public static config.AppConfig instance() {
        return config.AppConfig.getInstance();
    }

    public static android.content.Intent createIntent(android.content.Context context) {
        return config.AppConfig.createIntent(context);
    }
}
