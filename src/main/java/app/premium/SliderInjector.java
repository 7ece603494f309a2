package app.premium;

import com.app.locator_official.ui.premium.PremiumActivitySlider;

/**
 * The object returned by SliderActivityBase.generatedComponent must implement this, or the listener's
 * cast fails.
 */
public interface SliderInjector {
    void injectSlider(PremiumActivitySlider slider);
}
