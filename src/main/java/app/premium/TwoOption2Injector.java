package app.premium;

import com.app.locator_official.ui.premium.PremiumActivityTwoOption2;

/**
 * The object returned by TwoOption2ActivityBase.generatedComponent must implement this, or the
 * listener's cast fails.
 */
public interface TwoOption2Injector {
    void injectTwoOption2(PremiumActivityTwoOption2 twoOption2Activity);
}
