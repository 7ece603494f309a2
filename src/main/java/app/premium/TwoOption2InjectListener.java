/*
 * On the first context-available callback, marks the activity injected and passes it, cast to
 * PremiumActivityTwoOption2, to the TwoOption2Injector returned by generatedComponent.
 */
package app.premium;

import android.content.Context;

import com.app.locator_official.ui.premium.PremiumActivityTwoOption2;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class TwoOption2InjectListener implements OnContextAvailableListener {
    public final TwoOption2ActivityBase activity;

    public TwoOption2InjectListener(TwoOption2ActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        TwoOption2ActivityBase activity = this.activity;
        // Later callbacks see the flag and skip injection, so injection runs at most once per
        // activity.
        if (!activity.injected) {
            activity.injected = true;
            ((TwoOption2Injector) activity.generatedComponent()).injectTwoOption2((PremiumActivityTwoOption2) activity);
        }
    }
}
