package app.premium;

import com.app.locator_official.ui.premium.PremiumActivityTwoOption;

/**
 * The object returned by TwoOptionActivityBase.generatedComponent must implement this, or the listener's
 * cast fails.
 */
public interface TwoOptionInjector {
    void injectTwoOption(PremiumActivityTwoOption twoOptionActivity);
}
