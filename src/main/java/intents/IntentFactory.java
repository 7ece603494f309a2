package intents;

import android.content.Context;
import android.content.Intent;

/** The premium screen the remote config picks (util.AppConfig.createIntent), for HomeFragment. */
public final class IntentFactory {
    private IntentFactory() {
    }

    public static Intent createLaunchIntent(Context context) {
        return util.AppConfig.createIntent(context);
    }
}
