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

import config.FetchInput;

import dialogs.ConfirmDialog;

import dispatch.Dispatcher;

import events.ValueEvent;

import functions.ValueConsumer;

import jobs.DeleteChatsTask;

import operators.CreateOperator;

import app.permission.PermissionResultCallback;

import reactive.TaskEmitter;

import app.api.model.MessageResult;
import results.OperationResult;

import tasks.Result;
import tasks.ResultContinuation;
import tasks.Results;
import tasks.Tagged;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * kind selects the branch in accept and e, and target must match the cast in that branch. a,
 * toTaskResult and onFailure ignore kind.
 */
public final class ActivityCallback implements androidx.lifecycle.w_2, ValueConsumer, androidx.activity.result.b_2,
        ResultContinuation, Dispatcher.Listener, Tagged {
    public final int kind;
    public final Object target;

    public ActivityCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void a(Object obj) {
        GrantLocationPermissionActivity grantLocationPermissionActivity = (GrantLocationPermissionActivity) this.target;
        Map map = (Map) obj;
        // If any permission in the result map was denied, the explanation dialog is shown. The
        // home screen opens only when no entry is false, so an empty map also counts as granted.
        if (map.containsValue(Boolean.FALSE)) {
            String title = grantLocationPermissionActivity.getString(R.string.izin_alınamadı);
            String message = grantLocationPermissionActivity.getString(R.string.uygulamayı_daha_iyi_kullanabilmek_icin_konum_bilgilerine_izin_vermelisin);
            String positiveText = grantLocationPermissionActivity.getString(R.string.izin_ver);
            new ConfirmDialog(grantLocationPermissionActivity, title, message, positiveText, grantLocationPermissionActivity.getString(R.string.cik), R.drawable.ic_location_question, null, new PermissionResultCallback(grantLocationPermissionActivity), 64).show();
            return;
        }
        grantLocationPermissionActivity.startActivity(new Intent(grantLocationPermissionActivity, HomeBaseActivity.class));
        // finishAffinity closes this screen and the ones below it in the task, so back does not
        // return to the permission flow.
        grantLocationPermissionActivity.finishAffinity();
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 1 and 3 have their own cases. Every other kind, including 0, is treated as a
        // location error.
        switch (this.kind) {
            case 1:
                ChatViewModel chatViewModel = (ChatViewModel) this.target;
                ValueEvent valueEvent = (ValueEvent) obj;
                chatViewModel.chatLiveData.j(new ValueEvent<>(valueEvent, null));
                return;
            case 3:
                HomeSharedViewModel homeSharedViewModel = (HomeSharedViewModel) this.target;
                OperationResult result = (OperationResult) obj;
                // Posts null. The OperationResult itself is not passed on.
                homeSharedViewModel.deleteResult.j(null);
                return;
            default:
                LocationViewModel locationViewModel = (LocationViewModel) this.target;
                Throwable th = (Throwable) obj;
                locationViewModel.errorLiveData.j(th);
                return;
        }
    }

    @Override
    public final Result toTaskResult(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 fetchResponse = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        FetchInput input = (FetchInput) obj;
        // The input is ignored. The task completes with the response held in target.
        return Results.completed(fetchResponse);
    }

    @Override
    public final void onFailure(Exception exc) {
        TaskEmitter emitter = (TaskEmitter) this.target;
        // Every failure reaches the emitter as a new FetchFailedException. target must be a
        // CreateOperator.Sink.
        SplashViewModel.FetchFailedException error = new SplashViewModel.FetchFailedException();
        ((CreateOperator.Sink) emitter).onError(error);
    }

    @Override
    public final void e(Object obj) {
        switch (this.kind) {
            case 0:
                ChatActivity chatActivity = (ChatActivity) this.target;
                ValueEvent valueEvent = (ValueEvent) obj;
                // A set second field means loading failed: an error dialog is shown and kept in
                // dialogs.
                if (valueEvent.second != null) {
                    ArrayList dialogs = chatActivity.dialogs;
                    String title = chatActivity.getString(R.string.hata);
                    String message = chatActivity.getString(R.string.sohbet_listes_yuklenirken_hata);
                    String okText = chatActivity.getString(R.string.tamam);
                    ChatFinishCallback finishCallback = new ChatFinishCallback(chatActivity);
                    Dialog errorDialog = new ConfirmDialog(chatActivity, title, message, okText, null, 0, null, finishCallback, 112);
                    errorDialog.show();
                    dialogs.add(errorDialog);
                } else {
                    androidx.recyclerview.widget.x_2 listAdapter = chatActivity.adapter;
                    Object data = valueEvent.first;
                    List<MessageResult.MessageItem> messages = ((MessageResult) data).getMessages();
                    androidx.recyclerview.widget.e_2 differ = listAdapter.d;
                    // The generation is bumped on every submission, including ones that change
                    // nothing, and is handed to the background diff.
                    int generation = differ.g + 1;
                    differ.g = generation;
                    List currentList = differ.e;
                    // Passing the same list instance again does nothing, even if its contents
                    // changed.
                    if (messages != currentList) {
                        List previousList = differ.f;
                        // Null messages remove every current row without diffing.
                        if (messages == null) {
                            int size = currentList.size();
                            differ.e = null;
                            differ.f = Collections.emptyList();
                            differ.a.c(0, size);
                            differ.a(previousList, null);
                        } else if (currentList == null) {
                            differ.e = messages;
                            differ.f = Collections.unmodifiableList(messages);
                            differ.a.b(0, messages.size());
                            differ.a(previousList, null);
                        } else {
                            // both lists present: diff them in the background
                            differ.b.a.execute(new androidx.recyclerview.widget.d_2(differ, currentList, messages, generation));
                        }
                    }
                }
                return;
            default:
                MessagesFragment messagesFragment = (MessagesFragment) this.target;
                Throwable th = (Throwable) obj;
                // The progress dialog is dismissed whether the deletion failed or not.
                Dialog progressDialog = messagesFragment.dialog;
                progressDialog.dismiss();
                // A null throwable takes the success path, which starts DeleteChatsTask for the
                // shared model.
                if (th != null) {
                    Context requireContext = messagesFragment.requireContext();
                    String errorTitle = messagesFragment.getString(R.string.hata);
                    String errorMessage = messagesFragment.getString(R.string.secili_sohbetler_silinemedi);
                    String errorOkText = messagesFragment.getString(R.string.tamam);
                    new ConfirmDialog(requireContext, errorTitle, errorMessage, errorOkText, null, 0, null, DismissBooleanAction.INSTANCE, 112).show();
                } else {
                    HomeSharedViewModel model = messagesFragment.getSharedViewModel();
                    com.google.common.collect.h_2.q(com.google.gson.internal.d_2.u(model), null,
                            new DeleteChatsTask(model, null), 3);
                }
                return;
        }
    }
}
