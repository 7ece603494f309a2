/*
 * On the first context-available callback, marks the activity injected and passes it, cast to
 * PremiumActivitySlider, to the SliderInjector returned by generatedComponent.
 */
package app.premium;

import android.content.Context;

import com.app.locator_official.ui.premium.PremiumActivitySlider;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SliderInjectListener implements OnContextAvailableListener {
    public final SliderActivityBase activity;

    public SliderInjectListener(SliderActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        SliderActivityBase activity = this.activity;
        // Later callbacks see the flag and skip injection, so injection runs at most once per
        // activity.
        if (!activity.injected) {
            activity.injected = true;
            ((SliderInjector) activity.generatedComponent()).injectSlider((PremiumActivitySlider) activity);
        }
    }
}
