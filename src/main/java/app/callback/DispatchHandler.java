/*
 * Routes activity results, Rx values and task completions to several screens; kind picks the
 * branch and target is cast to that branch's screen or view model. onActivityResult treats kind 0
 * as a location-settings result for HomeFragment and any other kind as a country pick for
 * RegisterActivity. accept serves view models for kinds 1 and 2 and PremiumBaseActivity for any
 * other kind. onComplete ignores kind and always casts target to SMSVerificationActivity, so a
 * kind/target mismatch throws ClassCastException.
 */
package app.callback;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentActivity;

import app.api.model.MessageListResponse;
import app.countrypicker.CountryList;
import app.location.LocationSettingsHelper;
import app.ui.ProcessingScreen;
import app.premium.PremiumBaseActivity;

import com.app.locator_official.R;
import com.app.locator_official.ui.home.fragments.HomeFragment;
import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;
import com.app.locator_official.ui.notifications.NotificationsViewModel;
import com.app.locator_official.ui.register.RegisterActivity;
import com.app.locator_official.ui.sms_verification.SMSVerificationActivity;
import com.google.gson.Gson;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Pair;

/**
 * Callback shared by several call sites; [kind] selects which one an instance serves and
 * [target] is the object it works on.
 */
public final class DispatchHandler implements ActivityResultCallback, Consumer, OnCompleteListener {

    /**
     * The same value picks a different branch in each callback method, and any unlisted value
     * falls to that method's default branch.
     */
    public final int kind;
    public final Object target;

    public DispatchHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 0: {
                // Location settings dialog result
                HomeFragment fragment = (HomeFragment) target;
                ActivityResult activityResult = (ActivityResult) result;
                // -1 is Activity.RESULT_OK. Any other code, such as a cancel, asks for the
                // location settings again and passes a no-op follow-up action.
                if (activityResult.getResultCode() != -1) {
                    LocationSettingsHelper helper = fragment.getLocationSettingsHelper();
                    FragmentActivity activity = fragment.requireActivity();
                    helper.requestLocationSettings(activity, NoopAction.INSTANCE);
                } else {
                    fragment.getLocationSettingsHelper().settingsEnabled = true;
                    fragment.startLocationUpdates();
                }
                return;
            }
            default: {
                // Country picked as JSON in the "data" extra
                RegisterActivity activity = (RegisterActivity) target;
                ActivityResult activityResult = (ActivityResult) result;
                // Only a result code of 0 is handled here; any other code leaves the current
                // country unchanged.
                if (activityResult.getResultCode() == 0) {
                    Intent resultIntent = activityResult.getData();
                    // The null-safe first read covers both a missing intent and a missing extra
                    // before the extra is read again for parsing.
                    if ((resultIntent != null ? resultIntent.getStringExtra("data") : null) != null) {
                        Gson gson = new Gson();
                        // Gson maps the JSON onto CountryList.CountryItem. Malformed JSON throws
                        // JsonSyntaxException here, before currentCountry is touched.
                        Object country = gson.fromJson(activityResult.getData().getStringExtra("data"), CountryList.CountryItem.class);
                        activity.currentCountry = (CountryList.CountryItem) country;
                        activity.updateCountryInfo();
                    }
                }
                return;
            }
        }
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 1: {
                HomeSharedViewModel viewModel = (HomeSharedViewModel) target;
                MessageListResponse response = (MessageListResponse) value;
                // The first slot holds the data and the second is null. postValue hands the pair
                // to the main thread, so this may run on a background Rx thread.
                viewModel.messagesResult.postValue(new Pair<>(response.getData(), null));
                return;
            }
            case 2: {
                NotificationsViewModel viewModel = (NotificationsViewModel) target;
                Throwable error = (Throwable) value;
                // postValue lets the error be delivered from a non-main thread.
                viewModel.errorEvent.postValue(error);
                return;
            }
            default: {
                PremiumBaseActivity screen = (PremiumBaseActivity) target;
                Dialog processingDialog = screen.processingDialog;
                // The dialog is dismissed before onRequestFinished runs; processingDialog must
                // already be set or this throws NullPointerException.
                processingDialog.dismiss();
                ProcessingScreen.onRequestFinished(screen);
                return;
            }
        }
    }


    @Override
    public void onComplete(Task task) {
        SMSVerificationActivity activity = (SMSVerificationActivity) target;
        // On success the caller gets RESULT_OK (-1) and the screen closes. On failure the screen
        // stays open, the digit fields are restyled and a status from a string resource is shown.
        if (task.isSuccessful()) {
            activity.setResult(-1);
            activity.finish();
        } else {
            task.getException();
            activity.updateDigitStyles(-1, false, true);
            String string = activity.getString(R.string.dogrulama_kodu_girin);
            activity.setStatus(string, true);
        }
    }


}
