/*
 * Context-available hook that runs field injection for an InjectableActivity. The activity's
 * constructor registers it. On its first call it sets the injected flag and passes the activity to
 * the component returned by generatedComponent.
 */
package app.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.app.locator_official.ui.onboarding.OnboardingActivity;

public final class ActivityContextListener implements OnContextAvailableListener {
    public final InjectableActivity activity;

    public ActivityContextListener(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    // Injects the activity once, when its context becomes available
    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.activity;
        // Because of the flag, any later call returns without injecting again.
        if (injectableActivity.injected) {
            return;
        }
        injectableActivity.injected = true;
        // Both casts assume the activity is an OnboardingActivity whose component implements
        // OnboardingInjector; any other subclass gets a ClassCastException.
        OnboardingInjector onboardingInjector = (OnboardingInjector) injectableActivity.generatedComponent();
        OnboardingActivity onboardingActivity = (OnboardingActivity) injectableActivity;
        onboardingInjector.inject(onboardingActivity);
    }
}
