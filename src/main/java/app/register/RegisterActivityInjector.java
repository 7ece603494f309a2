/*
 * Injects a BaseRegisterActivity's dependencies once, when its context first becomes available,
 * using the component that the activity itself creates.
 */
package app.register;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.app.locator_official.ui.register.RegisterActivity;

public final class RegisterActivityInjector implements OnContextAvailableListener {
	public final BaseRegisterActivity activity;

	@Override
	public final void onContextAvailable(Context context) {
		BaseRegisterActivity base = this.activity;
		// The flag is set before injecting so that later context callbacks skip the work; the cast
		// throws if the activity is not a RegisterActivity.
		if (!base.injected) {
			base.injected = true;
			RegisterActivityComponent component = (RegisterActivityComponent) base.generatedComponent();
			RegisterActivity registerActivity = (RegisterActivity) base;
			component.inject();
		}
	}

	public RegisterActivityInjector(BaseRegisterActivity activity) {
		this.activity = activity;
	}
}
