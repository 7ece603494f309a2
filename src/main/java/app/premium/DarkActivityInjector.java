/*
 * Declares one method that injects a PremiumActivityDark instance.
 */
package app.premium;

import com.app.locator_official.ui.premium.PremiumActivityDark;

public interface DarkActivityInjector {
    void injectDark(PremiumActivityDark darkActivity);
}
