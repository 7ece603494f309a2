/*
 * Robolectric tests of GrantLocationPermissionActivity. Each test clicks the grant button, reads
 * the permission request the shadow recorded, and hands the result back by calling
 * onRequestPermissionsResult, since Robolectric does not answer the request by itself. A grant
 * must open HomeBaseActivity and finish; a denial must show a ConfirmDialog and keep the screen
 * open.
 */
package com.app.locator_official.ui.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.app.locator_official.ui.home.activities.HomeBaseActivity;

import dialogs.ConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GrantLocationPermissionActivityTest {

    /** Job 5: the button asks for fine and coarse location; granting them opens home. */
    @Test
    public void grantingLocationOpensHome() {
        GrantLocationPermissionActivity activity = Robolectric.buildActivity(GrantLocationPermissionActivity.class).setup().get();
        activity.binding.bGrantPermission.performClick();

        // The shadow records the requested permissions and request code; the two entries are fine
        // and coarse location.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, request.requestedPermissions.length);
        // The permissions are granted in the application shadow as well, so any permission check
        // made after the callback agrees with the granted results.
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // The callback is passed the same request code and permissions, so the activity matches it
        // to its own request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        assertEquals(HomeBaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** Job 5: denying location shows the rationale dialog and stays on the screen. */
    @Test
    public void denyingLocationShowsTheRationale() {
        GrantLocationPermissionActivity activity = Robolectric.buildActivity(GrantLocationPermissionActivity.class).setup().get();
        activity.binding.bGrantPermission.performClick();

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Here nothing is granted in the shadow, so both the results and the permission state say
        // denied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});

        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
    }
}
