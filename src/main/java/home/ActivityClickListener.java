/*
 * Runs one of four click actions picked by an integer code fixed at construction. It can move the
 * home pager to page 0 through the activity's action runner, request the last known location for
 * the pick-location screen, start a premium purchase, or open a profile-related screen. Each
 * branch casts the host to the activity class it uses, so the host must match the code.
 */
package home;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.location.LocationServices;

import app.callback.MultiResultHandler;

import com.app.locator_official.ui.home.activities.HomeBaseActivity;
import com.app.locator_official.ui.location.PickLocationActivity;
import com.app.locator_official.ui.premium.PremiumActivitySingleOption;
import com.app.locator_official.ui.profile.EditProfileActivity;
import com.app.locator_official.ui.profile.ProfileActivity;
import com.app.locator_official.ui.register.RegisterActivity;
import com.google.android.gms.location.FusedLocationProviderClient;

import com.google.android.gms.tasks.Task;

import model.User;

import app.premium.PremiumBaseActivity;

import util.IntentFactory;

public final class ActivityClickListener implements View.OnClickListener {
    // 0 - home, 1 - pickLocation, 2 - premium, 3 - profile
    public final int activity;
    public final AppCompatActivity host;

    public ActivityClickListener(AppCompatActivity host, int activity) {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.activity) {
            case 0: {
                HomeBaseActivity homeActivity = (HomeBaseActivity) this.host;
                // The runner is handed the action, and SelectFirstTabAction itself checks the
                // session before moving to page 0.
                homeActivity.getActionRunner().run(homeActivity, new SelectFirstTabAction(homeActivity));
                return;
            }
            case 1: {
                PickLocationActivity pickLocation = (PickLocationActivity) this.host;
                FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(pickLocation);
                // Requests the last known location; failures are ignored
                try {
                    Task lastLocation = locationClient.getLastLocation();
                    // The location result arrives later through the completion listener, not
                    // within this call.
                    lastLocation.addOnCompleteListener(new MultiResultHandler(2, pickLocation));
                } catch (Exception e) {}
                return;
            }
            case 2: {
                PremiumBaseActivity singleOption = (PremiumActivitySingleOption) this.host;
                singleOption.purchase();
                return;
            }
            default: {
                ProfileActivity profile = (ProfileActivity) this.host;
                Intent intent;
                // There are three outcomes: an inactive session opens the intent from
                // IntentFactory; an active session with no loaded user or no user id launches
                // registration and returns early; otherwise editing opens. For example, an active
                // session whose user has a null id goes to RegisterActivity and never reaches
                // startActivity below.
                if (!profile.getSession().isActive()) {
                    intent = IntentFactory.inactiveSessionIntent(profile);
                } else {
                    User user = (User) profile.getViewModel().user.getValue();
                    if ((user != null ? user.getId() : null) == null) {
                        profile.registerLauncher.launch(new Intent(profile, RegisterActivity.class));
                        return;
                    }
                    intent = new Intent(profile, EditProfileActivity.class);
                }
                profile.startActivity(intent);
                return;
            }
        }
    }
}
