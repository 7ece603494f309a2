/*
 * Delegates to AppConfig.createIntent, so which screen opens is decided entirely inside AppConfig.
 */
package util;

import android.content.Context;
import android.content.Intent;

import config.AppConfig;

/**
 * The screen a caller opens when the saved session is not active (UserPrefs.isActive: the premium
 * flag): the paywall the remote config picks.
 */
public final class IntentFactory {
    private IntentFactory() {
    }

    public static Intent inactiveSessionIntent(Context context) {
        return AppConfig.createIntent(context);
    }
}
