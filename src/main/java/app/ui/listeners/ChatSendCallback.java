/*
 * Runs when location sharing is confirmed in the chat. It shows a processing dialog saved on the
 * activity, fades the adapter item for the current time, then launches a GetUserLocationJob in the
 * view model's scope.
 */
package app.ui.listeners;

import android.app.Dialog;

import com.app.locator_official.ui.chat.ChatActivity;
import com.app.locator_official.ui.chat.ChatViewModel;

import androidx.lifecycle.ViewModelKt;

import dialogs.ProcessingDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import util.DateHelper;

public final class ChatSendCallback extends Lambda implements Function1 {
    public ChatSendCallback(ChatActivity chatActivity) {
        super(1);
        this.activity = chatActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The dialog is saved on the activity, replacing any earlier one, before it is shown.
        this.activity.processingDialog = new ProcessingDialog(this.activity);
        Dialog processingDialog = this.activity.processingDialog;
        processingDialog.show();
        // fadeItem elsewhere receives a message's createdAt string, so the current time is
        // formatted in the server date format before being passed.
        String date = DateHelper.INSTANCE.serverFormat(false).format(Long.valueOf(System.currentTimeMillis()));
        ChatAdapter chatAdapter = this.activity.adapter;
        chatAdapter.fadeItem(date);
        ChatViewModel model = this.activity.getViewModel();
        // The job lives in viewModelScope, so it outlasts this callback and the activity instance.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetUserLocationJob(model, null));
        return Unit.INSTANCE;
    }

    private final ChatActivity activity;
}
