package com.app.locator_official.ui.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.app.locator_official.ui.TestSession;

import config.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 27: the paywall picker. */
@RunWith(RobolectricTestRunner.class)
public class PickerActivityTest {

    private TestSession session;

    @Before
    public void setUp() throws Exception {
        session = TestSession.start();
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    /** Job 27: the picker's button of the paywall remote config names (type 4) opens that paywall and closes the picker. */
    @Test
    public void opensThePaywallRemoteConfigNames() throws Exception {
        PickerActivity activity = Robolectric.buildActivity(PickerActivity.class).setup().get();
        assertEquals(4, AppConfig.getInstance().getPaywallType());
        activity.binding.bTwoOption2.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppConfig.createIntent(activity).getComponent(), next.getComponent());
        assertEquals(PremiumActivityTwoOption2.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
