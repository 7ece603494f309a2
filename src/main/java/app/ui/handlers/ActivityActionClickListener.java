package app.ui.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;

import app.api.model.LoginResponse;
import app.premium.SingleOptionRestoreCoroutine;

import com.app.locator_official.R;
import com.app.locator_official.ui.emergency.EmergencyActivity;
import com.app.locator_official.ui.location.PickLocationActivity;
import com.app.locator_official.ui.premium.PremiumActivitySingleOption;
import com.app.locator_official.ui.profile.ProfileActivity;
import com.app.locator_official.ui.register.RegisterActivity;

import config.AppConfig;

import dialogs.ConfirmDialog;
import dialogs.ProcessingDialog;

import kotlin.jvm.internal.Ref;
import internal.Intrinsics;

import shared.OpenEditLocationLambda;

/**
 * Click listener whose kind picks both the action and the activity subtype that target must be.
 */
public final class ActivityActionClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;

    @Override
    public final void onClick(View v) {
        int qui = kind;
        String token = null;
        switch (qui) {
            case 0:
                EmergencyActivity activity_ = (EmergencyActivity)target;
                int x = EmergencyActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(activity_, "this$0");
                activity_.finish();
                return;
            case 1:
                PickLocationActivity pickLocationActivity = (PickLocationActivity)target;
                int y = PickLocationActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(pickLocationActivity, "this$0");
                // A missing id extra falls back to 0.
                int id = pickLocationActivity.getIntent().getIntExtra("id", 0);
                String name_ = "";
                // The name starts as the empty string and is handed to the edit callback through
                // this holder.
                Ref.ObjectRef place = new Ref.ObjectRef();
                place.element = name_;
                Intent intent = pickLocationActivity.getIntent();
                // String.valueOf turns a missing extra into the text "null", which the check below
                // treats as absent. A real name of "null" is treated the same way.
                String name_1 = String.valueOf(intent.getStringExtra("name"));

                boolean nullName = Intrinsics.areEqual(name_1, "null");

                if (!nullName)
                    place.element = name_1;

                String str = pickLocationActivity.getString(R.string.konumunu_onayla);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.konumunu_onayla)");
                String str1 = pickLocationActivity.getString(
                        R.string.konumunuz_üzerindeki_no_bilgisi_google_tarafından_saglanmaktadır);
                Intrinsics.checkNotNullExpressionValue(str1,
                        "getString(R.string.konum\u2026araf\u0131ndan_saglanmaktad\u0131r)");
                String str2 = pickLocationActivity.getString(R.string.evet_konumum_doğru);
                Intrinsics.checkNotNullExpressionValue(str2, "getString(R.string.evet_konumum_do\u011fru)");
                String str3 = pickLocationActivity.getString(R.string.hayr_duzenlemek_istiyorum);
                ConfirmDialog confirmDialog = new ConfirmDialog((Context)pickLocationActivity, str,
                        str1, str2, str3, 0, null,
                        new OpenEditLocationLambda(pickLocationActivity, id, place), 64);
                confirmDialog.show();
                return;
            case 2:
                PremiumActivitySingleOption PremiumActivitySingleOption
                        = (PremiumActivitySingleOption)target;
                int z = PremiumActivitySingleOption.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(PremiumActivitySingleOption, "this$0");
                // The dialog is shown before the restore starts and is passed to the coroutine
                // along with the activity.
                ProcessingDialog processingDialog = new ProcessingDialog(
                        (Context)PremiumActivitySingleOption);
                processingDialog.show();
                com.google.common.collect.h_2.q(LifecycleOwnerKt.getLifecycleScope(PremiumActivitySingleOption),
                        null,
                        new SingleOptionRestoreCoroutine(PremiumActivitySingleOption, processingDialog, null),
                        3);
                return;
            default:
                ProfileActivity profileActivity = (ProfileActivity)target;
                int zz = ProfileActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");

                // Without access the user goes to the access screen, and neither launcher runs.
                if (!profileActivity.getAccessManager().hasAccess()) {
                    Intent accessIntent = AppConfig.accessIntent(profileActivity);
                    profileActivity.startActivity(accessIntent);
                } else {
                    LoginResponse loginResponse;
                    Object add = profileActivity.getViewModel().loginResult.getValue();
                    // getValue() gives null while no value is set, which is treated as no response.
                    if (add == null) {
                        add = token;
                    }

                    loginResponse = (LoginResponse)add;

                    // No response or no token sends the user to registration. A token opens the
                    // image picker for any image type.
                    if ((loginResponse != null ? loginResponse.getToken() : token)
                            == null) {
                        Intent intent2 = new Intent((Context)profileActivity, RegisterActivity.class);
                        profileActivity.registerLauncher.launch(intent2);
                    } else {
                        profileActivity.pickImageLauncher.launch("image/*");
                    }
                }
                return;
        }
    }

    public ActivityActionClickListener(AppCompatActivity parTarget, int parKind) {
        target = parTarget;
        kind = parKind;
    }
}
