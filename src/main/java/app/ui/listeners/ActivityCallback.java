/*
 * Lets one object serve several screens as a permission-result callback, an Rx consumer, a task
 * failure listener and a LiveData observer. Each entry point casts target to the type it expects.
 * It then posts a value to a LiveData, shows a ConfirmDialog, starts the next screen or fails a
 * Single.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.app.locator_official.R;
import com.app.locator_official.ui.chat.ChatActivity;
import com.app.locator_official.ui.chat.ChatViewModel;
import com.app.locator_official.ui.home.activities.HomeBaseActivity;
import com.app.locator_official.ui.home.fragments.MessagesFragment;
import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;
import com.app.locator_official.ui.location.viewmodels.LocationViewModel;
import com.app.locator_official.ui.permissions.GrantLocationPermissionActivity;
import com.app.locator_official.ui.splash.SplashViewModel;

import app.callback.DismissBooleanAction;

import androidx.activity.result.ActivityResultCallback;

import dialogs.ConfirmDialog;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.Pair;

import io.reactivex.rxjava3.functions.Consumer;

import jobs.DeleteChatsTask;

import kotlinx.coroutines.BuildersKt;

import app.permission.PermissionResultCallback;

import io.reactivex.rxjava3.core.SingleEmitter;

import app.api.model.MessageResult;
import results.OperationResult;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * kind selects the branch in accept and e, and target must match the cast in that branch. a,
 * and onFailure ignore kind.
 */
public final class ActivityCallback implements Observer, Consumer, ActivityResultCallback,
        OnFailureListener {
    /**
     * accept handles kinds 1 and 3, and onChanged handles kind 0. Any other kind goes to that
     * method's default branch, so kind 0 in accept and kinds 1 or 3 in onChanged reach the
     * defaults.
     */
    public final int kind;
    public final Object target;

    public ActivityCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The result maps each permission to a Boolean. Any FALSE value shows a ConfirmDialog that
        // uses PermissionResultCallback. Otherwise, including for an empty map, HomeBaseActivity
        // opens.
        GrantLocationPermissionActivity grantLocationPermissionActivity = (GrantLocationPermissionActivity) this.target;
        Map map = (Map) obj;
        if (map.containsValue(Boolean.FALSE)) {
            String title = grantLocationPermissionActivity.getString(R.string.izin_alınamadı);
            String message = grantLocationPermissionActivity.getString(R.string.uygulamayı_daha_iyi_kullanabilmek_icin_konum_bilgilerine_izin_vermelisin);
            String positiveText = grantLocationPermissionActivity.getString(R.string.izin_ver);
            new ConfirmDialog(grantLocationPermissionActivity, title, message, positiveText, grantLocationPermissionActivity.getString(R.string.cik), R.drawable.ic_location_question, null, new PermissionResultCallback(grantLocationPermissionActivity), 64).show();
            return;
        }
        grantLocationPermissionActivity.startActivity(new Intent(grantLocationPermissionActivity, HomeBaseActivity.class));
        // finishAffinity also closes the activities below this one in the task, so Back from the
        // home screen does not lead back here.
        grantLocationPermissionActivity.finishAffinity();
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 1:
                ChatViewModel chatViewModel = (ChatViewModel) this.target;
                Pair valueEvent = (Pair) obj;
                // Success is posted as a pair whose second element is null.
                chatViewModel.chatLiveData.postValue(new Pair<>(valueEvent, null));
                return;
            case 3:
                HomeSharedViewModel homeSharedViewModel = (HomeSharedViewModel) this.target;
                OperationResult result = (OperationResult) obj;
                // The OperationResult is not read. The default branch of onChanged takes a null
                // value as success.
                homeSharedViewModel.deleteResult.postValue(null);
                return;
            default:
                LocationViewModel locationViewModel = (LocationViewModel) this.target;
                Throwable th = (Throwable) obj;
                // The Throwable itself is posted, so observers of successEvent receive the error
                // object.
                locationViewModel.successEvent.postValue(th);
                return;
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        // Any failure is reported to the Single as a new FetchFailedException, and the incoming
        // exception is not attached.
        SingleEmitter emitter = (SingleEmitter) this.target;
        SplashViewModel.FetchFailedException error = new SplashViewModel.FetchFailedException();
        emitter.onError(error);
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                ChatActivity chatActivity = (ChatActivity) this.target;
                Pair valueEvent = (Pair) obj;
                // A non-null second element is the error case. The dialog is kept in dialogs, and
                // ChatFinishCallback handles its button.
                if (valueEvent.getSecond() != null) {
                    ArrayList dialogs = chatActivity.dialogs;
                    String title = chatActivity.getString(R.string.hata);
                    String message = chatActivity.getString(R.string.sohbet_listes_yuklenirken_hata);
                    String okText = chatActivity.getString(R.string.tamam);
                    ChatFinishCallback finishCallback = new ChatFinishCallback(chatActivity);
                    Dialog errorDialog = new ConfirmDialog(chatActivity, title, message, okText, null, 0, null, finishCallback, 112);
                    errorDialog.show();
                    dialogs.add(errorDialog);
                } else {
                    Object data = valueEvent.getFirst();
                    // On success the first element must be a MessageResult. Its messages replace
                    // the adapter's current list.
                    List<MessageResult.MessageItem> messages = ((MessageResult) data).getMessages();
                    chatActivity.adapter.submitList(messages);
                }
                return;
            default:
                MessagesFragment messagesFragment = (MessagesFragment) this.target;
                Throwable th = (Throwable) obj;
                Dialog progressDialog = messagesFragment.dialog;
                // The progress dialog is dismissed before either outcome is handled.
                progressDialog.dismiss();
                if (th != null) {
                    Context requireContext = messagesFragment.requireContext();
                    String errorTitle = messagesFragment.getString(R.string.hata);
                    String errorMessage = messagesFragment.getString(R.string.secili_sohbetler_silinemedi);
                    String errorOkText = messagesFragment.getString(R.string.tamam);
                    new ConfirmDialog(requireContext, errorTitle, errorMessage, errorOkText, null, 0, null, DismissBooleanAction.INSTANCE, 112).show();
                } else {
                    HomeSharedViewModel model = messagesFragment.getSharedViewModel();
                    // DeleteChatsTask runs in the shared view model's scope, so it is tied to that
                    // view model's lifetime, not the fragment's.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new DeleteChatsTask(model, null));
                }
                return;
        }
    }
}
