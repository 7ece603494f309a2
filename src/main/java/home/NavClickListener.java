/*
 * Click handler that chooses among three actions by an integer code: move the home pager to page
 * 1, open the privacy policy page through an ACTION_VIEW intent, or send a profile screen on to
 * the friends list. The profile branch makes the same session and user checks as
 * ActivityClickListener's profile branch but ends at FriendsActivity.
 */
package home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.app.locator_official.ui.friends.FriendsActivity;
import com.app.locator_official.ui.home.activities.HomeBaseActivity;
import com.app.locator_official.ui.premium.PremiumActivitySlider;
import com.app.locator_official.ui.profile.ProfileActivity;
import com.app.locator_official.ui.register.RegisterActivity;

import model.User;

import util.IntentFactory;

public final class NavClickListener implements View.OnClickListener {
    // 0 - home, 1 - premium, 2 - profile
    public final int activity;
    public final AppCompatActivity host;

    public NavClickListener(AppCompatActivity host, int activity) {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.activity) {
            case 0: {
                HomeBaseActivity homeActivity = (HomeBaseActivity) this.host;
                homeActivity.getActionRunner().run(homeActivity, new SelectSecondTabAction(homeActivity));
                return;
            }
            case 1: {
                Context slider = (PremiumActivitySlider) this.host;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://app.example/privacy-policy"));
                slider.startActivity(intent);
                return;
            }
            default: {
                ProfileActivity profile = (ProfileActivity) this.host;
                Intent intent;
                if (!profile.getSession().isActive()) {
                    intent = IntentFactory.inactiveSessionIntent(profile);
                } else {
                    User user = (User) profile.getViewModel().user.getValue();
                    // A missing user and a user with a null id are treated alike: registration is
                    // launched through registerLauncher and the method returns without calling
                    // startActivity.
                    if ((user != null ? user.getId() : null) == null) {
                        profile.registerLauncher.launch(new Intent(profile, RegisterActivity.class));
                        return;
                    }
                    intent = new Intent(profile, FriendsActivity.class);
                }
                profile.startActivity(intent);
                return;
            }
        }
    }
}
