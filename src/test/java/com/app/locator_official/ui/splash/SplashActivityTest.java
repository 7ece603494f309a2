package com.app.locator_official.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import com.app.locator_official.ui.onboarding.OnboardingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Job 1: the launcher screen starts with the app's own Application, runs the start-up and goes on. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void tearDown() {
        com.app.locator_official.ui.TestSession.resetWorkManager();
    }

    @Test
    public void firstLaunchGoesOnToOnboarding() throws Exception {
        ShadowLog.stream = System.out;
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
    }
}
