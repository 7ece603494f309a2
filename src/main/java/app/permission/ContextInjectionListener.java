/*
 * Injects a BaseActivity once its context becomes available. The injected flag stops repeat runs,
 * and the activity component, cast to ActivityInjector, does the injection.
 */
package app.permission;

import android.content.Context;

import com.app.locator_official.ui.permissions.GrantLocationPermissionActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ContextInjectionListener implements OnContextAvailableListener {
    public final BaseActivity activity;

    public ContextInjectionListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override // contextaware.ContextReadyListener
    public final void onContextAvailable(Context context) {
        BaseActivity baseActivity = this.activity;
        if (baseActivity.injected) {
            return;
        }
        // The flag is set before injecting, so a failed injection is not attempted again.
        baseActivity.injected = true;
        ActivityInjector injector = (ActivityInjector) baseActivity.generatedComponent();
        // Only the location permission activity may be injected here.
        GrantLocationPermissionActivity targetActivity = (GrantLocationPermissionActivity) baseActivity;
        injector.inject();
    }
}
