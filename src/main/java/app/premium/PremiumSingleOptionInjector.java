/*
 * Injects the host once: the injected flag stops repeat calls, and the component is cast to
 * SingleOptionInjector and given the host as a PremiumActivitySingleOption. A host of any other
 * subclass makes that cast fail with a ClassCastException.
 */
package app.premium;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.app.locator_official.ui.premium.PremiumActivitySingleOption;

public final class PremiumSingleOptionInjector implements OnContextAvailableListener {
    public final PremiumSingleOptionActivityBase host;

    public PremiumSingleOptionInjector(PremiumSingleOptionActivityBase premiumSingleOptionActivityBase) {
        this.host = premiumSingleOptionActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        PremiumSingleOptionActivityBase premiumSingleOptionActivityBase = this.host;
        if (!this.host.injected) {
            this.host.injected = true;
            ((SingleOptionInjector) premiumSingleOptionActivityBase.generatedComponent()).injectSingleOption((PremiumActivitySingleOption) this.host);
        }
    }
}
