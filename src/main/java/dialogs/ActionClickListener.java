/*
 * Routes one click-listener class to eight different handlers, picked by the integer kind given at
 * construction, each casting the stored target to a specific dialog, fragment or activity. Kind 0
 * confirms a ConfirmDialog and dismisses it. Kind 2 runs the home search flow: a review prompt,
 * then phone validation and a location lookup, or registration. The other kinds navigate, close,
 * pick an image or launch a coroutine. The target must be the type that its kind expects,
 * otherwise the cast in onClick throws ClassCastException.
 */
package dialogs;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.app.locator_official.R;
import com.app.locator_official.ui.friends.FriendsActivity;
import com.app.locator_official.ui.home.fragments.HomeFragment;
import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;
import com.app.locator_official.ui.location.EditLocationActivity;
import com.app.locator_official.ui.premium.PickerActivity;
import com.app.locator_official.ui.premium.PremiumActivityTwoOption;
import com.app.locator_official.ui.premium.PremiumActivityTwoOption2;
import com.app.locator_official.ui.register.RegisterActivity;
import com.app.locator_official.ui.test.TestActivity;

import androidx.lifecycle.ViewModelKt;

import java.util.Locale;

import app.callback.ReviewFlowListener;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

import com.google.android.play.core.review.ReviewManager;

import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.i18n.phonenumbers.Phonenumber;

import app.billing.OfferClickCoroutine;
import app.home.tasks.NumberLocationLoader;

import shared.IgnoreBooleanFunction;

import config.AppConfig;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 6 select a specific handler, and every other value falls to the TestActivity
     * handler.
     */
    public final int kind;
    /**
     * Typed as OnCreateContextMenuListener because Activity, Fragment and Dialog all implement it,
     * so one field can hold any of the targets.
     */
    public final View.OnCreateContextMenuListener target;

    @Override
    public final void onClick(View v) {
        switch (kind) {

            case 0: {
                handle((ConfirmDialog) this.target, v);
                break;
            }

            case 1: {
                handle((FriendsActivity) this.target, v);
                break;
            }

            case 2: {
                handle((HomeFragment) this.target, v);
                break;
            }
            case 3: {
                handle((EditLocationActivity) this.target, v);
                break;
            }

            case 4: {
                handle((PickerActivity) this.target, v);
                break;
            }

            case 5: {
                handle((PremiumActivityTwoOption) this.target, v);
                break;
            }

            case 6: {
                handle((RegisterActivity) this.target, v);
                break;
            }

            // Catches 7 and also any negative or larger kind, so an unexpected kind is still cast
            // to TestActivity.
            default: {
                handle((TestActivity) this.target, v);
                break;
            }

        }
    }

    private void handle(ConfirmDialog confirmDialog, View view) {
        // The callback receives true while the dialog is still showing, and dismiss runs only
        // after it returns.
        confirmDialog.callback.invoke(true);
        confirmDialog.dismiss();

    }

    private void handle(HomeFragment inst, View view) {
        // The review prompt takes priority over the registration check, and it only appears while
        // review mode is 1 and "isRateShown" is unset, which defaults to false.
        if (AppConfig.getInstance().getReviewMode() == 1 && !inst.getAppPreferences().sharedPreferences.getBoolean("isRateShown", false)) {
            Context context = inst.requireContext();
            Context applicationContext = context.getApplicationContext();
            // Prefers the application context and falls back to the fragment's own context if that
            // is null.
            Context reviewContext = applicationContext != null ? applicationContext : context;

            ReviewManager reviewManager = ReviewManagerFactory.create(reviewContext);

            // Request the in-app review flow from the Play Store service
            reviewManager.requestReviewFlow().addOnCompleteListener(new ReviewFlowListener(reviewManager, inst));





        } else if (inst.getAppPreferences().isRegistered()) {
            // This raw string, not the parsed number, is what the loader later receives.
            String phone = inst.getFullPhoneNumber();

            // Parse and validate the number for the device's country
            Phonenumber.PhoneNumber parsedCopy;
            try {
                PhoneNumberUtil instance = PhoneNumberUtil.getInstance();
                // The device locale's country code is the default region, so a number written
                // without a leading "+" is read as a number of that country.
                String locale =  Locale.getDefault().getCountry().toString();
                parsedCopy = instance.parse(phone, locale);

                boolean validate = instance.isValidNumber(parsedCopy);
                // An unparseable number makes parse throw, and that is caught below. A parsed but
                // invalid number is also mapped to null, so one null check covers both cases.
                if (!validate) parsedCopy = null;


            } catch (Exception e) {
                parsedCopy = null;
            }

            if (parsedCopy == null) {



                    inst.showInvalidNumber();


            } else {


                // Prepares the fragment for a search before the lookup coroutine starts.
                inst.prepareSearch(false);
                HomeSharedViewModel model = inst.getSharedViewModel();

                // Runs in the view model's scope, so the lookup is cancelled when that view model
                // is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NumberLocationLoader(model, phone, null));



            }

        } else {
            // Users who are not registered skip validation and go straight to registration.
            inst.openRegistration();
        }



    }

    private void handle(EditLocationActivity inst, View view) {
        final var title = inst.getString(R.string.kayitli_adresi_sil);
        final var msg = inst.getString(R.string.kayitli_adresi_silmek_istediğine_emin_misin);
        final var buttonText = inst.getString(R.string.sil);
        final var cancelText = inst.getString(R.string.vazgec);
        final var callback = IgnoreBooleanFunction.INSTANCE;
        // Mask 96 is 0x20 | 0x40, so the icon is forced to 0 and cancelable to TRUE. Because the
        // cancel text is kept, ConfirmDialog.onCreate then sets the dialog non-cancelable anyway.
        // The callback's result is ignored.
        ConfirmDialog dialog = new ConfirmDialog(inst, title, msg, buttonText, cancelText,  0, null, callback, 96);
        dialog.show();

    }

    private void handle(PickerActivity inst, View view) {

        inst.startActivity(new Intent(inst, PremiumActivityTwoOption2.class));
        // Finishing the picker means Back from the premium screen does not return to it.
        inst.finish();

    }

    private void handle(PremiumActivityTwoOption inst, View view) {

        inst.closeWithCancel();
    }

    private void handle(RegisterActivity inst, View view) {

        inst.pickImageLauncher.launch("image/*");
    }


    private void handle(FriendsActivity friendsActivity, View view) {
        // Goes through the dispatcher so that any registered back callbacks run before the default
        // back behaviour.
        friendsActivity.getOnBackPressedDispatcher().onBackPressed();


    }


    private void handle(TestActivity testActivity, View view) {

        // Runs on the IO dispatcher inside the activity's lifecycle scope, so the work is
        // cancelled when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(testActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new OfferClickCoroutine(testActivity, null));
    }

    /**
     * Note the argument order: the target comes first, then the kind.
     */
    public ActionClickListener(View.OnCreateContextMenuListener view, int kind) {
        this.kind = kind;
        this.target = view;
    }
}
