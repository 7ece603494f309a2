/*
 * Injection target: the activity's component is cast to this interface so that inject can fill an
 * OnboardingActivity.
 */
package app.ui;

import com.app.locator_official.ui.onboarding.OnboardingActivity;

public interface OnboardingInjector {
    void inject(OnboardingActivity onboardingActivity);
}
