/*
 * Adapts one object to three callback interfaces used by several screens: an RxJava Consumer, a
 * LiveData Observer and a Play services OnFailureListener. Only accept looks at the type;
 * onChanged always treats the target as a ChatActivity and onFailure always as a SingleEmitter, so
 * the target must match the interface the instance is registered under. accept forwards errors and
 * profile data into view-model LiveData, onChanged turns a location result into a sent chat
 * location message, and onFailure fails a pending Single.
 */
package app.ui.listeners;

import android.app.Dialog;

import com.app.locator_official.R;
import com.app.locator_official.ui.chat.ChatActivity;
import com.app.locator_official.ui.chat.ChatViewModel;
import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;
import com.app.locator_official.ui.location.viewmodels.LocationViewModel;
import com.app.locator_official.ui.profile.ProfileViewModel;
import com.app.locator_official.ui.splash.SplashViewModel;

import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;

import dialogs.ConfirmDialog;
import app.api.model.LoginResponse;
import app.api.model.UserInfoResponse;
import app.core2.UserPrefs;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnFailureListener;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.functions.Consumer;

import kotlin.Pair;
import util.DateHelper;

public final class EventCallback implements Observer, Consumer, OnFailureListener {
    public final int type;
    public final Object target;

    public EventCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final void accept(Object obj) {
        switch (this.type) {
            // Errors are posted as Pair(null, error), the shape whose first part carries the
            // result on success.
            case 1:
                ((ChatViewModel) this.target).chatLiveData.postValue(new Pair<>(null, (Throwable) obj));
                return;
            case 2:
                ((HomeSharedViewModel) this.target).errorLiveData.postValue((Throwable) obj);
                return;
            case 3:
                ((LocationViewModel) this.target).resultLiveData.postValue(null);
                return;
            // Every type other than 1 to 3 treats the value as a UserInfoResponse for the profile
            // screen.
            default:
                ProfileViewModel profileViewModel = (ProfileViewModel) this.target;
                UserInfoResponse userInfoResponse = (UserInfoResponse) obj;
                LoginResponse loginResponse = profileViewModel.prefs.getLoginResponse();
                // The saved login is updated only when one exists; without it name, surname and
                // picture URL are not stored, yet the picture URL is still posted below.
                if (loginResponse != null) {
                    String name = userInfoResponse.getData().getName();
                    loginResponse.getUser().setName(name);
                    String surname = userInfoResponse.getData().getSurname();
                    loginResponse.getUser().setSurname(surname);
                    profileViewModel.prefs.saveLoginResponse(loginResponse);
                    UserPrefs userPrefs = profileViewModel.prefs;
                    String profilePicUrl = userInfoResponse.getData().getProfilePicUrl();
                    // The picture URL is written straight to the shared preferences under
                    // "profilePicUrl", beside the saved login rather than inside it.
                    userPrefs.preferences.edit().putString("profilePicUrl", profilePicUrl).apply();
                }
                profileViewModel.profilePicUrlLiveData.postValue(userInfoResponse.getData().getProfilePicUrl());
                return;
        }
    }

    public final void onChanged(Object obj) {
        ChatActivity chatActivity = (ChatActivity) this.target;
        // The value is a Pair whose first part is a Pair of latitude and longitude numbers and
        // whose second part is an error, null on success.
        Pair locationEvent = (Pair) obj;
        int chatInit = ChatActivity.CLASS_INIT;
        internal.Intrinsics.checkNotNullParameter(chatActivity, "this$0");
        // The processing dialog must already exist when a location event arrives; it is dismissed
        // on both success and failure.
        Dialog dialog = chatActivity.processingDialog;
        if (dialog != null) {
            dialog.dismiss();
            if (locationEvent.getSecond() != null) {
                ArrayList arrayList = chatActivity.dialogs;
                String title = chatActivity.getString(R.string.hata);
                internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.hata)");
                String message = chatActivity.getString(R.string.konum_bilgileriniz_alinirken_bir_hata);
                internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.konum…riniz_alinirken_bir_hata)");
                String okText = chatActivity.getString(R.string.tamam);
                internal.Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.tamam)");
                NoOpBooleanCallback noOpBooleanCallback = NoOpBooleanCallback.INSTANCE;
                Dialog confirmDialog = new ConfirmDialog(chatActivity, title, message, okText, null, 0, null, noOpBooleanCallback, 112);
                confirmDialog.show();
                // The shown error dialog is added to the activity's dialogs list so the activity
                // keeps a reference to it.
                arrayList.add(confirmDialog);
                return;
            }
            // The current time, formatted for the server, is used both as the message date and as
            // the key passed to fadeItem, so the same string links the sent message to its list
            // item.
            String date = DateHelper.INSTANCE.serverFormat(false).format(Long.valueOf(System.currentTimeMillis()));
            ChatViewModel viewModel = chatActivity.getViewModel();
            Object coordinates = locationEvent.getFirst();
            internal.Intrinsics.checkNotNull(coordinates);
            // For example a first part of Pair(41.0, 29.0) gives latitude 41.0 and longitude 29.0.
            double latitude = ((Number) ((Pair) coordinates).getFirst()).doubleValue();
            Object coordinates2 = locationEvent.getFirst();
            internal.Intrinsics.checkNotNull(coordinates2);
            double longitude = ((Number) ((Pair) coordinates2).getSecond()).doubleValue();
            internal.Intrinsics.checkNotNullExpressionValue(date, "date");
            viewModel.sendLocation(latitude, longitude, date, null);
            ChatAdapter chatAdapter = chatActivity.adapter;
            if (chatAdapter != null) {
                chatAdapter.fadeItem(date);
            } else {
                internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            internal.Intrinsics.throwUninitializedPropertyAccessException("processingDialog");
            throw null;
        }
    }

    /**
     * A failure is emitted as a FailureResult error.
     */
    public final void onFailure(Exception exc) {
        SingleEmitter emitter = (SingleEmitter) this.target;
        internal.Intrinsics.checkNotNullParameter(emitter, "$emit");
        internal.Intrinsics.checkNotNullParameter(exc, "it");
        SplashViewModel.FailureResult failureResult = new SplashViewModel.FailureResult();
        // The Exception passed in is not forwarded; subscribers see only a FailureResult, never
        // the original exception.
        emitter.onError(failureResult);
    }
}
