/*
 * On the first context-available callback, marks the activity injected and passes it, cast to
 * PremiumActivityTwoOption, to the TwoOptionInjector returned by generatedComponent.
 */
package app.premium;

import android.content.Context;

import com.app.locator_official.ui.premium.PremiumActivityTwoOption;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class TwoOptionInjectListener implements OnContextAvailableListener {
    public final TwoOptionActivityBase activity;

    public TwoOptionInjectListener(TwoOptionActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        TwoOptionActivityBase activity = this.activity;
        // Later callbacks see the flag and skip injection, so injection runs at most once per
        // activity.
        if (!activity.injected) {
            activity.injected = true;
            ((TwoOptionInjector) activity.generatedComponent()).injectTwoOption((PremiumActivityTwoOption) activity);
        }
    }
}
