/*
 * Declares one method that injects a PremiumActivitySingleOption instance.
 */
package app.premium;

import com.app.locator_official.ui.premium.PremiumActivitySingleOption;

public interface SingleOptionInjector {
    void injectSingleOption(PremiumActivitySingleOption singleOption);
}
