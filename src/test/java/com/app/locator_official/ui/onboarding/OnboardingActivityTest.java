/*
 * Robolectric test that steps OnboardingActivity through its three pages with the next button. It
 * checks the title and button text along the way, the isOnboardingFinish flag in prefs, and that
 * the screen hands over to HomeBaseActivity and finishes.
 */
package com.app.locator_official.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.app.locator_official.R;
import com.app.locator_official.ui.home.activities.HomeBaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

    /** Job 3: next through the three pages marks onboarding as finished and goes on to home. */
    @Test
    public void nextThroughThreePagesFinishesOnboarding() {
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();

        activity.binding.bNext.performClick();
        // After the first next, the title shows the mesajlasma string.
        assertEquals(activity.getString(R.string.mesajlasma), activity.binding.titleText.getText().toString());
        activity.binding.bNext.performClick();
        // On the last page the next button's text becomes basla; the next click ends onboarding.
        assertEquals(activity.getString(R.string.basla), activity.binding.bNext.getText().toString());
        activity.binding.bNext.performClick();

        // The flag is read straight from the SharedPreferences behind activity.prefs; false is the
        // default when it was never written.
        assertTrue(activity.prefs.prefs.getBoolean("isOnboardingFinish", false));
        assertEquals(HomeBaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
