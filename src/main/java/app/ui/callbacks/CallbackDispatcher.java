/*
 * Routes four kinds of callbacks through one object: an RxJava Consumer, a LiveData Observer, an
 * activity-result callback and a Play services task listener. Each of these casts the shared
 * target to the type it expects. The kind field only changes behavior in accept. An OK
 * verification result gathers form, device and country data and starts registration in the
 * register view model's scope. The other paths update a view model, finish the location edit
 * screen, or complete a location Single with a coordinate pair.
 */
package app.ui.callbacks;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import android.location.Location;
import android.provider.Settings;

import com.app.locator_official.R;
import com.app.locator_official.ui.friends.FriendsViewModel;
import com.app.locator_official.ui.location.EditLocationActivity;
import com.app.locator_official.ui.profile.EditProfileViewModel;
import com.app.locator_official.ui.register.RegisterActivity;
import com.app.locator_official.ui.register.RegisterViewModel;
import com.onesignal.OSDeviceState;
import com.onesignal.OSSubscriptionState;
import com.onesignal.OneSignal;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.fallback.ApiClientHolder;
import databinding.EditLocationBinding;
import dialogs.ConfirmDialog;
import kotlin.text.Charsets;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import app.request.UserRegistrationParams;
import app.api.model.RegisterResponse;
import signup.ErrorDialogAction;
import app.register.RegisterUserContinuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.Pair;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Callers must pair the target with the interface method this object is handed to. A mismatched
 * target fails with a ClassCastException at that method's first cast.
 */
public final class CallbackDispatcher implements Consumer, Observer, ActivityResultCallback, OnCompleteListener {
    /**
     * Read only by accept: 0 means the target is a FriendsViewModel, and any other value means an
     * EditProfileViewModel.
     */
    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // The incoming value is ignored, and posting null just signals observers that
                // notification settings changed. It therefore accepts any success payload,
                // including the timed wrapper that UpdateUserNotificationsCoroutine delivers.
                FriendsViewModel friendsViewModel = (FriendsViewModel) this.target;
                friendsViewModel.notificationsUpdated.postValue(null);
                return;
            default:
                EditProfileViewModel editProfileViewModel = (EditProfileViewModel) this.target;
                // Every non-zero kind treats the value as a failure and forwards it to the profile
                // error stream. postValue hands delivery to the main thread, so this may run on
                // any thread.
                Throwable th = (Throwable) obj;
                editProfileViewModel.errorEvent.postValue(th);
                return;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        RegisterActivity registerActivity = (RegisterActivity) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        // -1 is the "OK" result code of the verification screen
        if (activityResult.getResultCode() != -1) {
            // Re-enabling the button and restoring its label lets the user try again after a
            // failed or cancelled verification.
            registerActivity.binding.bRegister.setEnabled(true);
            registerActivity.binding.bRegister.setText(registerActivity.getString(R.string.kaydet));
            String title = registerActivity.getString(R.string.hata);
            String message = registerActivity.getString(R.string.sms_dogrulamasi_basarisiz_lutfen);
            String okText = registerActivity.getString(R.string.tamam);
            ErrorDialogAction okAction = ErrorDialogAction.INSTANCE;
            new ConfirmDialog(registerActivity, title, message, okText, null, 0, null, okAction, 112).show();
        } else {
            RegisterViewModel registerViewModel = (RegisterViewModel) registerActivity.viewModel.getValue();
            String fullName = registerActivity.binding.etNameInput.getText().toString();
            // The device id is a name-based UUID built from the Android ID's UTF-8 bytes and
            // upper-cased, so the same Android ID always yields the same id.
            String androidId = Settings.Secure.getString(registerActivity.getContentResolver(), "android_id");
            byte[] androidIdBytes = androidId.getBytes(Charsets.UTF_8);
            String deviceUuid = UUID.nameUUIDFromBytes(androidIdBytes).toString();
            String deviceId = deviceUuid.toUpperCase(Locale.ROOT);
            String phoneCountryCode = registerActivity.currentCountry.getDialCode();
            String phoneText = registerActivity.binding.etPhoneNumber.getText().toString();
            // Keeps only digit characters, so "(555) 123-4567" becomes "5551234567". The dial code
            // is sent separately as phoneCountryCode.
            StringBuilder digits = new StringBuilder();
            int length = phoneText.length();
            for (int i = 0; i < length; i++) {
                char charAt = phoneText.charAt(i);
                if (Character.isDigit(charAt)) {
                    digits.append(charAt);
                }
            }
            String phone = digits.toString();
            String language = Locale.getDefault().getLanguage();
            String country = registerActivity.currentCountry.getCode();
            OSDeviceState deviceState;
            // The OneSignal push subscription id is read here and sent as the last registration
            // parameter.
            deviceState = OneSignal.getDeviceState();
            String userId = deviceState.getUserId();
            File photo;
            // The picked image is used only while hasPendingResult is set. Otherwise registration
            // proceeds without a photo, even if imageFile holds a file.
            if (registerActivity.hasPendingResult) {
                photo = (File) registerActivity.imageFile.getValue();
            } else {
                photo = null;
            }
            UserRegistrationParams params = new UserRegistrationParams(fullName, deviceId, phoneCountryCode, phone, language, country, userId);
            Single<RegisterResponse> upload;
            // With a photo, upload is the multipart request carrying the name and the file under
            // profile_photo. Without one, it is an already completed Single holding an empty
            // RegisterResponse, so one Single type is handed on in both cases.
            if (photo != null) {
                ApiClientHolder apiClient = registerViewModel.repository;
                MultipartBody.Part namePart = MultipartBody.Part.create(RequestBody.create(fullName, null));
                MultipartBody.Part photoPart = MultipartBody.Part.createFormData("profile_photo", "image", RequestBody.create(photo, null));
                upload = apiClient.api.registerWithPhoto(namePart, photoPart);
            } else {
                RegisterResponse emptyResponse = new RegisterResponse();
                upload = Single.just(emptyResponse);
            }
            // Launched in the view model's scope, so the work is cancelled when that view model is
            // cleared. The upload Single is passed on without being subscribed here.
            BuildersKt.launch(ViewModelKt.getViewModelScope(registerViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new RegisterUserContinuation(registerViewModel, params, upload, null));
        }
    }

    @Override
    public final void onChanged(Object obj) {
        EditLocationActivity editLocationActivity = (EditLocationActivity) this.target;
        Throwable th = (Throwable) obj;
        EditLocationBinding editLocationBinding = editLocationActivity.binding;
        // The save button is restored before the outcome is checked, so it is usable again after
        // both error and success.
        editLocationBinding.saveButton.setEnabled(true);
        EditLocationBinding editLocationBinding2 = editLocationActivity.binding;
        editLocationBinding2.saveButton.setText(R.string.adresimi_kaydet);
        // A null value means the update succeeded and the screen closes. A non-null throwable
        // keeps the screen open and shows an alert instead.
        if (th != null) {
            String title = editLocationActivity.getString(R.string.hata);
            String message = editLocationActivity.getString(R.string.adres_guncellenirken_bir_hata_meydana_geldi);
            editLocationActivity.showAlert(title, message);
            return;
        }
        editLocationActivity.finish();
    }

    @Override
    public final void onComplete(Task result) {
        SingleEmitter emitter = (SingleEmitter) this.target;
        // Results that arrive after the subscriber has disposed are dropped, because emitting to a
        // disposed emitter has no receiver.
        if (!emitter.isDisposed()) {
            // A successful task whose result is null fails this test and lands in the error
            // branch, producing the "Failed." error rather than a success.
            if (result.isSuccessful() && result.getResult() != null) {
                Location location = (Location) result.getResult();
                if (location != null) {
                    // The pair holds latitude first, then longitude.
                    emitter.onSuccess(new Pair<>(location.getLatitude(), location.getLongitude()));
                }
            } else {
                emitter.onError(new Error("Failed."));
            }
        }
    }
}
