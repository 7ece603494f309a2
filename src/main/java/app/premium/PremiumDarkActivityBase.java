package app.premium;

import androidx.lifecycle.n0_2;

public abstract class PremiumDarkActivityBase extends PremiumBaseActivity implements if_.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object c() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.c();
    }

    @Override
    public final n0_2.b_2 getDefaultViewModelProviderFactory() {
        return ff.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    public PremiumDarkActivityBase() {
        this.addOnContextAvailableListener(new PremiumDarkInjector(this));
    }
}
