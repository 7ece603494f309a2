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

/**
 * `type` picks the branch, and `target` must match what that branch casts to.
 */
public final class EventCallback implements Observer, Consumer, OnFailureListener {
    public final int type;
    public final Object target;

    public EventCallback(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Types 1 and 2 post errors and type 3 posts null. The default branch saves the fetched
     * profile.
     */
    public final void accept(Object obj) {
        switch (this.type) {
            case 1:
                ((ChatViewModel) this.target).chatLiveData.postValue(new Pair<>(null, (Throwable) obj));
                return;
            case 2:
                ((HomeSharedViewModel) this.target).errorLiveData.j((Throwable) obj);
                return;
            case 3:
                ((LocationViewModel) this.target).resultLiveData.j(null);
                return;
            default:
                ProfileViewModel profileViewModel = (ProfileViewModel) this.target;
                UserInfoResponse userInfoResponse = (UserInfoResponse) obj;
                LoginResponse loginResponse = profileViewModel.prefs.getLoginResponse();
                // Name, surname and picture URL are saved only if a login response is stored. The
                // picture URL is still posted to live data either way.
                if (loginResponse != null) {
                    String name = userInfoResponse.getData().getName();
                    loginResponse.getUser().setName(name);
                    String surname = userInfoResponse.getData().getSurname();
                    loginResponse.getUser().setSurname(surname);
                    profileViewModel.prefs.saveLoginResponse(loginResponse);
                    UserPrefs userPrefs = profileViewModel.prefs;
                    String profilePicUrl = userInfoResponse.getData().getProfilePicUrl();
                    userPrefs.preferences.edit().putString("profilePicUrl", profilePicUrl).apply();
                }
                profileViewModel.profilePicUrlLiveData.j(userInfoResponse.getData().getProfilePicUrl());
                return;
        }
    }

    /**
     * A null `processingDialog` throws. Otherwise it is dismissed before either outcome.
     */
    public final void onChanged(Object obj) {
        ChatActivity chatActivity = (ChatActivity) this.target;
        Pair locationEvent = (Pair) obj;
        int i = ChatActivity.CLASS_INIT;
        kg.i_2.f(chatActivity, "this$0");
        Dialog dialog = chatActivity.processingDialog;
        if (dialog != null) {
            dialog.dismiss();
            // A non-null error shows an error dialog. The dialog is kept in `dialogs` and no
            // location is sent.
            if (locationEvent.getSecond() != null) {
                ArrayList arrayList = chatActivity.dialogs;
                String string = chatActivity.getString(R.string.hata);
                kg.i_2.e(string, "getString(R.string.hata)");
                String string2 = chatActivity.getString(R.string.konum_bilgileriniz_alinirken_bir_hata);
                kg.i_2.e(string2, "getString(R.string.konum…riniz_alinirken_bir_hata)");
                String string3 = chatActivity.getString(R.string.tamam);
                kg.i_2.e(string3, "getString(R.string.tamam)");
                NoOpBooleanCallback noOpBooleanCallback = NoOpBooleanCallback.INSTANCE;
                Dialog confirmDialog = new ConfirmDialog(chatActivity, string, string2, string3, null, 0, null, noOpBooleanCallback, 112);
                confirmDialog.show();
                arrayList.add(confirmDialog);
                return;
            }
            // The formatted current time is passed to sendLocation and is also the key for
            // fadeItem.
            String format = androidx.activity.n_2.s.d(false).format(Long.valueOf(System.currentTimeMillis()));
            ChatViewModel viewModel = chatActivity.getViewModel();
            Object obj2 = locationEvent.getFirst();
            kg.i_2.c(obj2);
            // The first and second parts of the inner pair are sent as the two coordinates. A null
            // pair throws.
            double doubleValue = ((Number) ((Pair) obj2).getFirst()).doubleValue();
            Object obj3 = locationEvent.getFirst();
            kg.i_2.c(obj3);
            double doubleValue2 = ((Number) ((Pair) obj3).getSecond()).doubleValue();
            kg.i_2.e(format, "date");
            viewModel.sendLocation(doubleValue, doubleValue2, format, null);
            ChatAdapter chatAdapter = chatActivity.adapter;
            if (chatAdapter != null) {
                chatAdapter.fadeItem(format);
            } else {
                kg.i_2.l("adapter");
                throw null;
            }
        } else {
            kg.i_2.l("processingDialog");
            throw null;
        }
    }

    /**
     * A failure is emitted as a FailureResult error.
     */
    public final void onFailure(Exception exc) {
        SingleEmitter emitter = (SingleEmitter) this.target;
        kg.i_2.f(emitter, "$emit");
        kg.i_2.f(exc, "it");
        SplashViewModel.FailureResult failureResult = new SplashViewModel.FailureResult();
        emitter.onError(failureResult);
    }
}
