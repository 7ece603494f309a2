/*
 * One-argument callback that ignores its argument, shows a processing dialog on the chat activity,
 * and launches a DeleteMessagesCoroutine in the view model's scope using the view model's chatId.
 */
package app.ui.listeners;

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

public final class ChatLoadCallback extends Lambda implements Function1 {
    public ChatLoadCallback(ChatActivity chatActivity) {
        super(1);
        this.activity = chatActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ChatActivity chatActivity = this.activity;
        (chatActivity.processingDialog = new ProcessingDialog(chatActivity)).show();
        ChatViewModel model = chatActivity.getViewModel();
        // The chat's id, found when the history loaded (userData's id is the friendship's).
        int chatId = model.chatId;
        // viewModelScope ties the job to the view model's lifetime, so it keeps running if the
        // activity is recreated and is cancelled when the model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteMessagesCoroutine(model, chatId, null));
        return Unit.INSTANCE;
    }

    private final ChatActivity activity;
}
