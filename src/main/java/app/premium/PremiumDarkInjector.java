/*
 * On the first context-available callback it marks the host as injected and has the host's
 * component inject it as a PremiumActivityDark; later callbacks do nothing. The cast fails if the
 * host is any other subclass.
 */
package app.premium;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.app.locator_official.ui.premium.PremiumActivityDark;

public final class PremiumDarkInjector implements OnContextAvailableListener {
    public final PremiumDarkActivityBase host;

    public PremiumDarkInjector(PremiumDarkActivityBase premiumDarkActivityBase) {
        this.host = premiumDarkActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        PremiumDarkActivityBase premiumDarkActivityBase = this.host;
        if (!this.host.injected) {
            this.host.injected = true;
            ((DarkActivityInjector) premiumDarkActivityBase.generatedComponent()).injectDark((PremiumActivityDark) this.host);
        }
    }
}
