/*
 * Robolectric tests of the home shell, a ViewPager2 whose pages 0, 1 and 2 are reached through the
 * left and right tab icons and the back dispatcher, with page 1 the map it opens on. Each test
 * starts a TestSession and grants location permissions before any activity is built.
 * TestSession.settle runs pending work between steps, so each page change has landed before the
 * pager is read. The guest test wraps the activity's startup in an ExitTrap to catch any attempted
 * exit, and checks that the onboarding flag is still set afterwards.
 */
package com.app.locator_official.ui.home.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;
import androidx.viewpager2.widget.ViewPager2;


import app.core2.UserPrefs;
import dialogs.ConfirmDialog;
import com.app.locator_official.ui.ExitTrap;
import com.app.locator_official.ui.TestSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeBaseActivityTest {
    private TestSession session;

    @Before
    public void setUp() throws Exception {
        // Sends Robolectric's log output to stdout so app logs appear in the test output.
        ShadowLog.stream = System.out;
        session = TestSession.start();
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    /** Job 9: the home shell opens on the map, a tab icon opens its page, back returns to the map and then leaves. */
    @Test
    public void tabsOpenPagesAndBackReturnsToMapThenLeaves() throws Exception {
        TestSession.signIn(session.register("Ada", "+905551234567"));
        ActivityController<HomeBaseActivity> controller = Robolectric.buildActivity(HomeBaseActivity.class).setup();
        HomeBaseActivity activity = controller.get();
        TestSession.settle();
        ViewPager2 pager = activity.binding.viewPager;
        assertEquals(1, pager.getCurrentItem());

        activity.binding.leftTabIcon.performClick();
        TestSession.settle();
        assertEquals(0, pager.getCurrentItem());
        // currentPage is the activity's own record of the page and must match the pager.
        assertEquals(0, activity.currentPage);

        // Back from a side page returns to the map instead of leaving the app.
        activity.getOnBackPressedDispatcher().onBackPressed();
        TestSession.settle();
        assertEquals(1, pager.getCurrentItem());
        activity.binding.rightTabIcon.performClick();
        TestSession.settle();
        assertEquals(2, pager.getCurrentItem());

        // From page 2, the first back returns to the map and the second finishes the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        activity.getOnBackPressedDispatcher().onBackPressed();
        TestSession.settle();
        assertTrue(activity.isFinishing());
    }

    /** Job 9: a guest (onboarding skipped, no token) stays on home, with no session ended and no list load failing. */
    @Test
    public void guestStaysOnHomeAndKeepsOnboardingSeen() throws Exception {
        UserPrefs prefs = new UserPrefs(RuntimeEnvironment.getApplication());
        // Onboarding is marked done while no token is saved, which is how a guest is set up here.
        prefs.prefs.edit().putBoolean("isOnboardingFinish", true).apply();
        // status stays null unless the app tries to exit while the trap is installed.
        try (ExitTrap trap = ExitTrap.install()) {
            HomeBaseActivity activity = Robolectric.buildActivity(HomeBaseActivity.class).setup().get();
            TestSession.settle();
            assertNull(trap.status);
            assertFalse(activity.isFinishing());
            // No shown dialog may carry a message containing listesi; the cast treats every shown
            // dialog as a ConfirmDialog.
            assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> ((ConfirmDialog) d).message.contains("listesi")));
        }
        // Checked after the trap closes: the guest flow must leave isOnboardingFinish true.
        assertTrue(prefs.prefs.getBoolean("isOnboardingFinish", false));
    }
}
