/*
 * Wraps FirebaseRemoteConfig in a lazily created singleton. Integer flags are read with getLong,
 * and JSON values are parsed with a new Gson on each call. createIntent turns paywall_type into
 * the paywall activity to start, naming it as a string.
 */
package config;

import android.content.Context;
import android.content.Intent;

import com.app.locator_official.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

/**
 * The app's remote-config values. Firebase Remote Config holds them; its defaults are the app's own
 * file res/xml/remote_config_defaults.xml, which the first instance hands to setDefaultsAsync.
 * The splash fetches and activates (BundleCursorHelper, LoadResultConsumer) before the values are
 * read; every value is read anew from the active config on each call.
 */
public class AppConfig {

    private static AppConfig instance;

    private final FirebaseRemoteConfig remoteConfig;

    protected AppConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    /**
     * synchronized, so threads racing on first use still share one instance and one defaults call.
     */
    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public static AppConfig instance() {
        return getInstance();
    }

    /** 1: interstitial ads are loaded at start (for users who are not premium). */
    public int adsMode() {
        // Each long flag is cast to int, which keeps only its low 32 bits.
        return (int) remoteConfig.getLong("ads_mode");
    }

    /** 1: a local "location updated" notification after the start-up upload. */
    public int notifyMode() {
        return (int) remoteConfig.getLong("notify_mode");
    }

    /** 1: registration shows the agreement screen first. */
    public int getAgreementType() {
        return (int) remoteConfig.getLong("agreement_type");
    }

    /** 1: the rating dialog may be offered. */
    public int getReviewMode() {
        return (int) remoteConfig.getLong("review_mode");
    }

    /**
     * Which paywall the app opens: 0 the picker, 1 Dark, 2 SingleOption, 3 TwoOption,
     * 4 TwoOption2, 5 Slider.
     */
    public int getPaywallType() {
        return (int) remoteConfig.getLong("paywall_type");
    }

    /** The paywalls' texts and product ids (JSON value "paywalls"). */
    public RemoteConfig.Paywalls getPaywalls() {
        // Returns a new object on every call, so changes to it are never seen by later calls.
        return new Gson().fromJson(remoteConfig.getString("paywalls"), RemoteConfig.Paywalls.class);
    }

    /** The Slider paywall's texts and product id (JSON value "premium"). */
    public PremiumConfig.Texts premium() {
        return new Gson().fromJson(remoteConfig.getString("premium"), PremiumConfig.Texts.class);
    }

    /**
     * The paywall remote config names, to start from the given context. The screens are named by
     * class name, so these values do not depend on the paywall classes.
     */
    public static Intent createIntent(Context context) {
        String screen;
        // For example, 3 gives PremiumActivityTwoOption, while 4 or any unlisted value such as 7
        // falls to the default TwoOption2.
        switch (getInstance().getPaywallType()) {
            case 0:
                screen = "PickerActivity";
                break;
            case 1:
                screen = "PremiumActivityDark";
                break;
            case 2:
                screen = "PremiumActivitySingleOption";
                break;
            case 3:
                screen = "PremiumActivityTwoOption";
                break;
            case 5:
                screen = "PremiumActivitySlider";
                break;
            default:
                screen = "PremiumActivityTwoOption2";
                break;
        }
        // The class is named by a string, so renaming or moving a paywall still compiles but fails
        // only when the intent is started.
        return new Intent().setClassName(context, "com.app.locator_official.ui.premium." + screen);
    }

    /** The same paywall intent (called so from the settings screen). */
    public static Intent buildIntent(Context context) {
        return createIntent(context);
    }

    /** The same paywall intent (called so from the profile screen). */
    public static Intent accessIntent(Context context) {
        return createIntent(context);
    }
}
