package app.register;

import androidx.appcompat.app.AppCompatActivity;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseRegisterActivity extends AppCompatActivity implements if_.b_2 {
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

	public BaseRegisterActivity() {
		addOnContextAvailableListener(new RegisterActivityInjector(this));
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return ff.a_2.a(this, super.getDefaultViewModelProviderFactory());
	}
}
