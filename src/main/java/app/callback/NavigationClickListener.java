/*
 * Routes a view click to one of five navigation actions, chosen by the index fixed at
 * construction, and casts target to the screen class that index expects. Indexes 0 to 4 open the
 * country picker, the pick-location screen, the slider premium screen, a terms web page, or this
 * app's store listing. Any other index does nothing. Index and target must be created as a
 * matching pair, or the cast throws ClassCastException.
 */
package app.callback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.locator_official.ui.home.fragments.HomeFragment;
import com.app.locator_official.ui.home.fragments.MyLocationsFragment;
import com.app.locator_official.ui.location.PickLocationActivity;
import com.app.locator_official.ui.premium.PickerActivity;
import com.app.locator_official.ui.premium.PremiumActivitySlider;
import com.app.locator_official.ui.premium.PremiumActivityTwoOption;
import com.app.locator_official.ui.settings.SettingsActivity;
import com.app.phoneCountryCodepicker.CountryPickerActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public NavigationClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0: {
                HomeFragment fragment = (HomeFragment)target;
                int code = HomeFragment.REQUEST_CODE;
                internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Started through countryPickerLauncher, so the picked country goes to the
                // callback registered with that launcher, not to this listener.
                fragment.countryPickerLauncher.launch(new Intent(fragment.requireContext(), CountryPickerActivity.class));
                break;
            }
            case 1: {
                MyLocationsFragment fragment = (MyLocationsFragment)target;
                int code = MyLocationsFragment.REQUEST_CODE;
                internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.startActivity(new Intent(fragment.requireContext(), PickLocationActivity.class));
                break;
            }
            case 2: {
                PickerActivity activity = (PickerActivity)target;
                int code = PickerActivity.REQUEST_CODE;
                internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, PremiumActivitySlider.class));
                // Finishing right after the start swaps the picker for the slider screen, so
                // pressing back does not return to it.
                activity.finish();
                break;
            }
            case 3: {
                PremiumActivityTwoOption premium = (PremiumActivityTwoOption)target;
                int code = PremiumActivityTwoOption.NO_PLAN;
                internal.Intrinsics.checkNotNullParameter(premium, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://vendor.example/terms"));
                premium.startActivity(intent);
                break;
            }
            case 4: {
                SettingsActivity settings = (SettingsActivity)target;
                int code = SettingsActivity.NO_RESULT_CODE;
                internal.Intrinsics.checkNotNullParameter(settings, "this$0");
                // The package name becomes the id parameter of both the store-app URI and its web
                // fallback.
                String packageName = settings.getPackageName();
                try {
                    // The store-app scheme is tried first; only an ActivityNotFoundException from
                    // it leads to the web address, and an exception from the fallback call is not
                    // caught.
                    settings.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    // No store app installed: open the store page on the web instead
                    settings.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
                break;
            }
            // Any index other than 0–4 does nothing.
            default: {
            }
        }
    }
}
