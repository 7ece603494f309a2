/*
 * One click listener whose integer kind picks one of four activity actions: closing the emergency
 * screen, asking the user to confirm a picked location, showing a ProcessingDialog while
 * SingleOptionRestoreCoroutine runs, or, on the profile screen, choosing between the access
 * screen, registration and image picking. On each click the target is cast to the type that the
 * kind expects, so kind and target must be paired correctly at construction; a wrong pair fails
 * with ClassCastException only when clicked. The two final fields are the only state.
 */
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
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ActivityActionClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0, 1 and 2 have their own cases, and any other value takes the
     * profile branch.
     */
    public final int kind;
    /**
     * Cast to the activity type of the chosen branch on every click, so it must match kind.
     */
    public final AppCompatActivity target;

    @Override
    public final void onClick(View v) {
        // Never assigned; the profile branch falls back to it, so a missing response or a missing
        // token both compare as null.
        String token = null;
        switch (kind) {
            case 0:
                EmergencyActivity emergencyActivity = (EmergencyActivity)target;
                int emergencyState = EmergencyActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(emergencyActivity, "this$0");
                emergencyActivity.finish();
                return;
            case 1:
                PickLocationActivity pickLocationActivity = (PickLocationActivity)target;
                int pickLocationState = PickLocationActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(pickLocationActivity, "this$0");
                // Location id from the launching intent; it is 0 when the intent carries no "id"
                // extra.
                int id = pickLocationActivity.getIntent().getIntExtra("id", 0);
                String name = "";
                // Ref.ObjectRef lets the dialog's lambda read the name chosen below; it starts as
                // the empty string.
                Ref.ObjectRef place = new Ref.ObjectRef();
                place.element = name;
                Intent intent = pickLocationActivity.getIntent();
                // String.valueOf turns a missing extra into the text "null", so that literal is
                // tested next instead of a null reference; an intent without "name" leaves place
                // as "".
                String nameExtra = String.valueOf(intent.getStringExtra("name"));

                boolean nullName = Intrinsics.areEqual(nameExtra, "null");

                if (!nullName)
                    place.element = nameExtra;

                String title = pickLocationActivity.getString(R.string.konumunu_onayla);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.konumunu_onayla)");
                String message = pickLocationActivity.getString(
                        R.string.konumunuz_üzerindeki_no_bilgisi_google_tarafından_saglanmaktadır);
                Intrinsics.checkNotNullExpressionValue(message,
                        "getString(R.string.konum\u2026araf\u0131ndan_saglanmaktad\u0131r)");
                String confirmText = pickLocationActivity.getString(R.string.evet_konumum_doğru);
                Intrinsics.checkNotNullExpressionValue(confirmText, "getString(R.string.evet_konumum_do\u011fru)");
                String editText = pickLocationActivity.getString(R.string.hayr_duzenlemek_istiyorum);
                // The dialog gets OpenEditLocationLambda built from the activity, the id and the
                // shared name reference; what the answer triggers is decided in that lambda.
                ConfirmDialog confirmDialog = new ConfirmDialog((Context)pickLocationActivity, title,
                        message, confirmText, editText, 0, null,
                        new OpenEditLocationLambda(pickLocationActivity, id, place), 64);
                confirmDialog.show();
                return;
            case 2:
                PremiumActivitySingleOption premiumActivitySingleOption
                        = (PremiumActivitySingleOption)target;
                int singleOptionState = PremiumActivitySingleOption.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(premiumActivitySingleOption, "this$0");
                // The dialog is shown before the coroutine starts and is passed into it together
                // with the activity.
                ProcessingDialog processingDialog = new ProcessingDialog(
                        (Context)premiumActivitySingleOption);
                processingDialog.show();
                // Launched in the activity's lifecycleScope, so the coroutine is cancelled when
                // that lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(premiumActivitySingleOption),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SingleOptionRestoreCoroutine(premiumActivitySingleOption, processingDialog, null));
                return;
            default:
                ProfileActivity profileActivity = (ProfileActivity)target;
                int profileState = ProfileActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");

                // Without access, the intent from AppConfig.accessIntent opens and none of the
                // profile actions run.
                if (!profileActivity.getAccessManager().hasAccess()) {
                    Intent accessIntent = AppConfig.accessIntent(profileActivity);
                    profileActivity.startActivity(accessIntent);
                } else {
                    LoginResponse loginResponse;
                    Object profile = profileActivity.getViewModel().loginResult.getValue();
                    // getValue() gives null while no value is set, which is treated as no response.
                    if (profile == null) {
                        profile = token;
                    }

                    loginResponse = (LoginResponse)profile;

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

    /**
     * Takes the target first and kind second, the reverse of EmergencyClickListener's constructor.
     */
    public ActivityActionClickListener(AppCompatActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
