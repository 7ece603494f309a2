/*
 * Runs one of four navigation steps on click, picked by the action code. Code 0 goes back through
 * the back dispatcher, and 1 requests coarse and fine location permission. Code 2 selects plan 1
 * on the two-option premium screen. Any other value opens the country picker from the profile
 * editor for a result.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.locator_official.ui.friends.FriendDetailsActivity;
import com.app.locator_official.ui.permissions.GrantLocationPermissionActivity;
import com.app.locator_official.ui.premium.PremiumActivityTwoOption;
import com.app.locator_official.ui.profile.EditProfileActivity;
import com.app.phoneCountryCodepicker.CountryPickerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {

    public final int action;
    /**
     * Typed as AppCompatActivity, so only activities fit. Each case still casts to its own screen
     * class and fails with ClassCastException on a mismatch.
     */
    public final AppCompatActivity target;

    /**
     * Takes the activity first and the action second, the reverse order of the other click
     * listeners in this package.
     */
    public NavigationClickListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.target = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                FriendDetailsActivity friendDetailsActivity = (FriendDetailsActivity) target;
                int friendDetailsInit = FriendDetailsActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(friendDetailsActivity, "this$0");
                // Going through the dispatcher lets registered back callbacks run before the
                // default finish.
                friendDetailsActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                GrantLocationPermissionActivity grantLocationPermissionActivity = (GrantLocationPermissionActivity) target;
                int permissionInit = GrantLocationPermissionActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(grantLocationPermissionActivity, "this$0");
                // Both permissions go in one request, and the activity's launcher callback
                // receives a result for each.
                grantLocationPermissionActivity.permissionLauncher.launch(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"});
                return;
            case 2:
                PremiumActivityTwoOption premiumActivityTwoOption = (PremiumActivityTwoOption) target;
                int premiumInit = PremiumActivityTwoOption.NO_PLAN;
                Intrinsics.checkNotNullParameter(premiumActivityTwoOption, "this$0");
                premiumActivityTwoOption.selectPlan(1);
                return;
            default:
                EditProfileActivity editProfileActivity = (EditProfileActivity) target;
                int editProfileInit = EditProfileActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(editProfileActivity, "this$0");
                // The chosen country returns through countryPickerLauncher's callback in the
                // activity.
                editProfileActivity.countryPickerLauncher.launch(new Intent(editProfileActivity, CountryPickerActivity.class));
                return;
        }
    }
}
