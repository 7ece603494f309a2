/*
 * Turns a click into one of four screen actions, chosen by the action code fixed at construction
 * and run on target. Code 0 asks a friend-details screen for confirmation through a ConfirmDialog,
 * whose answer goes to ConfirmResultHandler. Code 1 selects plan 2 on the two-option premium
 * screen, code 2 launches the profile image picker, and code 3 starts the intent that AppConfig
 * builds for the settings screen. Any other code makes the click do nothing, because the switch
 * has no default case.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.app.locator_official.R;
import com.app.locator_official.ui.friends.FriendDetailsActivity;
import com.app.locator_official.ui.premium.PremiumActivityTwoOption;
import com.app.locator_official.ui.profile.EditProfileActivity;
import com.app.locator_official.ui.settings.SettingsActivity;
import config.AppConfig;
import dialogs.ConfirmDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dispatches on action to one of four targets. Because target is an untyped Object, pairing an
 * action with the wrong target is only caught by the cast at click time.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor. Codes 0 to 3 select the cases in onClick, and nothing rejects
     * other values.
     */
    public final int action;
    public final Object target;

    public ActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                FriendDetailsActivity friendDetailsActivity = (FriendDetailsActivity) target;
                int friendDetailsInit = FriendDetailsActivity.CLASS_INIT;
                // Kotlin's checkNotNullParameter throws here if target was null, before any
                // resource is looked up.
                Intrinsics.checkNotNullParameter(friendDetailsActivity, "this$0");
                int titleRes = R.string.arkadaslarindan_cikar;
                String title = friendDetailsActivity.getString(titleRes);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.arkadaslarindan_cikar)");
                String message = friendDetailsActivity.getString(R.string.arkadaslarindan_cikarmak_istedigine_emin);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.arkad…cikarmak_istedigine_emin)");
                String confirmText = friendDetailsActivity.getString(R.string.cikar);
                Intrinsics.checkNotNullExpressionValue(confirmText, "getString(R.string.cikar)");
                String cancelText = friendDetailsActivity.getString(R.string.vazgec);
                // The dialog gets the four strings read above, a remove-person icon and a
                // ConfirmResultHandler bound to the same activity. show returns at once, so any
                // removal happens later inside that handler, not in this method.
                new ConfirmDialog(friendDetailsActivity, title, message, confirmText, cancelText, R.drawable.ic_remove_person_2, null, new ConfirmResultHandler(friendDetailsActivity), 64).show();
                return;
            case 1:
                PremiumActivityTwoOption premiumActivityTwoOption = (PremiumActivityTwoOption) target;
                int premiumInit = PremiumActivityTwoOption.NO_PLAN;
                Intrinsics.checkNotNullParameter(premiumActivityTwoOption, "this$0");
                premiumActivityTwoOption.selectPlan(2);
                return;
            case 2:
                EditProfileActivity editProfileActivity = (EditProfileActivity) target;
                int editProfileInit = EditProfileActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(editProfileActivity, "this$0");
                editProfileActivity.pickImageLauncher.launch("image/*");
                return;
            case 3:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                int settingsInit = SettingsActivity.NO_RESULT_CODE;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                settingsActivity.startActivity(AppConfig.buildIntent(settingsActivity));
                return;
        }
    }
}
