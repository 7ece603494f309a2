package app.premium;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.app.locator_official.ui.premium.PremiumActivityDark;

public final class PremiumDarkInjector implements d.b_2 {
    public final PremiumDarkActivityBase host;

    public PremiumDarkInjector(PremiumDarkActivityBase premiumDarkActivityBase) {
        this.host = premiumDarkActivityBase;
    }

    @Override
    public final void a(Context context) {
        PremiumDarkActivityBase premiumDarkActivityBase = this.host;
        if (!this.host.injected) {
            this.host.injected = true;
            ((DarkActivityInjector) premiumDarkActivityBase.c()).injectDark((PremiumActivityDark) this.host);
        }
    }
}
