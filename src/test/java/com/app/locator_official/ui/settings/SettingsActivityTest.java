package com.app.locator_official.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.app.locator_official.ui.TestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 26: settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private TestSession session;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    /** Job 26: an unpaid user sees the premium rows, and "become premium" opens a paywall. */
    @Test
    public void unpaidUserSeesPremiumRowAndOpensPaywall() throws Exception {
        TestSession.signIn(session.register("Ayse", "+905551110001"));

        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.binding.cvBecomePremium.getVisibility());
        activity.binding.bSubscribe.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.app.locator_official.ui.premium", next.getComponent().getClassName()
                .substring(0, next.getComponent().getClassName().lastIndexOf('.')));
    }
}
