/*
 * Adapts Rx, LiveData and Single-creation callbacks to the screen or view model held in target,
 * cast without checking. accept uses kind 0 for a failed friend removal and any other kind for an
 * edit-profile error. onChanged uses kind 1 for the result of deleting an address and any other
 * kind for a registration result. subscribe ignores kind: it treats target as a Context and
 * produces a Single of the device's last known location. FriendRemover creates this with kind 0 as
 * its error callback.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.Observer;

import api.ErrorCode;
import app.api.model.LoginResponse;
import app.core2.EventLogger;
import app.register.PhoneTakenDismissAction;
import app.register.RegisterFailedDismissAction;
import app.register.RegisterSuspend;
import kotlin.Pair;
import com.app.locator_official.R;
import com.app.locator_official.ui.friends.FriendsViewModel;
import com.app.locator_official.ui.location.EditLocationActivity;
import com.app.locator_official.ui.profile.EditProfileViewModel;
import com.app.locator_official.ui.register.RegisterActivity;

import databinding.EditLocationBinding;
import databinding.RegisterBinding;
import dialogs.ConfirmDialog;
import errors.ErrorParser;

import java.util.Objects;

import com.google.android.gms.location.LocationServices;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ResultConsumer
        implements Consumer, Observer, SingleOnSubscribe {

    public final int kind;
    public final Object target;

    public ResultConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                FriendsViewModel friendsViewModel = (FriendsViewModel) this.target;
                Throwable th = (Throwable) obj;
                // The throwable itself is posted, so a non-null removeStatus means the removal
                // failed.
                friendsViewModel.removeStatus.postValue(th);
                return;
            default:
                EditProfileViewModel editProfileViewModel = (EditProfileViewModel) this.target;
                // The error passed in is dropped; observers of errorEvent receive only null.
                editProfileViewModel.errorEvent.postValue(null);
                return;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        Dialog confirmDialog;
        switch (this.kind) {
            case 1:
                EditLocationActivity editLocationActivity = (EditLocationActivity) this.target;
                Throwable th = (Throwable) obj;
                int defaultId = EditLocationActivity.DEFAULT_ID;
                EditLocationBinding editLocationBinding = editLocationActivity.binding;
                // The save button is restored before the outcome is checked, so it is usable again
                // whether the delete failed or succeeded.
                editLocationBinding.saveButton.setEnabled(true);
                EditLocationBinding editLocationBinding2 = editLocationActivity.binding;
                editLocationBinding2.saveButton.setText(R.string.adresimi_kaydet);
                // On failure the alert is shown and the screen stays open; on success the screen
                // closes.
                if (th != null) {
                    String title = editLocationActivity.getString(R.string.hata);
                    String message = editLocationActivity.getString(R.string.adres_silinirken_bir_hata_meydana_geldi);
                    editLocationActivity.showAlert(title, message);
                    return;
                }
                editLocationActivity.finish();
                return;
            default:
                RegisterActivity registerActivity = (RegisterActivity) this.target;
                Pair valueEvent = (Pair) obj;
                int defaultFlag = RegisterActivity.DEFAULT_FLAG;
                Object error = valueEvent.getSecond();
                // A null second value means registration succeeded; the first value must then be
                // present, or requireNonNull throws a NullPointerException.
                if (error == null) {
                    Object value = valueEvent.getFirst();
                    Objects.requireNonNull(value);
                    LoginResponse response = (LoginResponse) value;
                    // RegisterSuspend runs in the activity's lifecycle scope, so it is cancelled
                    // if the activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(registerActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterSuspend(registerActivity, null));
                    return;
                }
                Throwable th2 = (Throwable) error;
                RegisterBinding registerBinding = registerActivity.binding;
                // The register button is re-enabled and relabelled so the user can retry after the
                // dialog.
                registerBinding.bRegister.setEnabled(true);
                RegisterBinding registerBinding2 = registerActivity.binding;
                registerBinding2.bRegister.setText(R.string.kaydet);
                ErrorCode errorCode = (ErrorCode) ErrorParser.parseError(th2).getFirst();
                // Case number that the error code maps to in the original when-expression
                int mappedCase = RegisterActivity.WhenMappings.$SwitchMap$api$ErrorCode[errorCode.ordinal()];
                String title = registerActivity.getString(R.string.hata);
                // Case number 1 gets the phone-number-taken message with PhoneTakenDismissAction;
                // every other case number gets the generic registration error with
                // RegisterFailedDismissAction.
                if (mappedCase != 1) {
                    String message = registerActivity.getString(R.string.kayit_olurken_bir_hata);
                    String okText = registerActivity.getString(R.string.tamam);
                    confirmDialog = new ConfirmDialog(registerActivity, title, message, okText, null, 0, null, RegisterFailedDismissAction.INSTANCE, 112);
                } else {
                    String message = registerActivity.getString(R.string.bu_telefon_numarasi_zaten_);
                    String okText = registerActivity.getString(R.string.tamam);
                    confirmDialog = new ConfirmDialog(registerActivity, title, message, okText, null, 0, null, PhoneTakenDismissAction.INSTANCE, 112);
                }
                confirmDialog.show();
                return;
        }
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        Context context = (Context) this.target;
        // Without location permission, the Single fails with an Error named MissingPermission and
        // the location client is never called.
        if (!new EventLogger(context).hasLocationPermissions()) {
            emitter.onError(new Error("MissingPermission"));
            return;
        }
        // getLastLocation returns a Task, and CallbackDispatcher kind 4 receives the emitter and
        // is registered to run when that Task completes.
        LocationServices.getFusedLocationProviderClient(context).getLastLocation().addOnCompleteListener(new CallbackDispatcher(4, emitter));
    }
}
