/*
 * Turns WebSocket client events into ChatViewModel state. On connect, the client registers, joins
 * the user's chat and marks the socket as listening. Subscription replies, send results and errors
 * are posted to LiveData, and incoming direct messages become MessageItems that are inserted into
 * the list. While chatId is still 0, a received message or a successful send reloads the history.
 * Events the chat does not use are ignored.
 */
package app.ui.listeners;

import androidx.lifecycle.MutableLiveData;

import com.app.locator_official.ui.chat.ChatViewModel;

import errors.NotFriendsException;
import app.api.model.MessageResult;
import payload.MessageResponse;
import app.websocket.ClientListener;
import util.DateHelper;

public final class ChatSocketListener implements ClientListener {
    public final ChatViewModel viewModel;

    @Override
    public final void onSubscribed(String rawMessage) {
        // Any subscription reply first turns listening off. Only the exact text "You are not
        // friends" becomes a NotFriendsException; any other reply posts null to errors.
        ChatViewModel.setSocketListening(viewModel, "setWebSocketListener", false);
        MutableLiveData<Throwable> errors;
        NotFriendsException value;
        if ("You are not friends".equals(rawMessage)) {
            errors = viewModel.errors;
            value = new NotFriendsException();
        } else {
            errors = viewModel.errors;
            value = null;
        }
        errors.postValue(value);
    }

    @Override
    public final void onDirectMessage(MessageResponse response) {
        // The timestamp is in seconds and is scaled to milliseconds for formatting; 1,700,000,000
        // becomes 1,700,000,000,000. The same formatted string fills both date fields of the item.
        String date = DateHelper.INSTANCE.serverFormat(false).format(Long.valueOf(response.getTimestamp() * 1000));
        ChatViewModel model = this.viewModel;
        String text = response.getText();
        String timestamp = String.valueOf(response.getTimestamp());
        Double latitude = response.getLatitude();
        Double longitude = response.getLongitude();
        // senderId arrives as a string; a non-numeric value throws NumberFormatException here, and
        // the message is not inserted.
        int senderId = Integer.parseInt(response.getSenderId());
        int type = response.getType();
        int userId = this.viewModel.userId;
        model.insertNewMessage(new MessageResult.MessageItem(text, date, timestamp, latitude, longitude, senderId, type, date, userId), null);
        // A text the friend sends into a new chat creates it too: its id is learned the same way.
        if (model.chatId == 0) {
            model.getMessageList(model.phone);
        }
    }

    @Override
    public final void onSendResult(boolean sent) {
        viewModel.connected.postValue(sent);
        // The first text of a new chat creates it on the server: the history is loaded again to learn its id.
        if (sent && viewModel.chatId == 0) {
            viewModel.getMessageList(viewModel.phone);
        }
    }

    @Override
    public final void onConnected() {
        // Registration is sent before joining the user's chat, and listening is flagged only after
        // both calls.
        this.viewModel.socket.register();
        ChatViewModel model = this.viewModel;
        model.socket.joinChat(model.userId);
        ChatViewModel.setSocketListening(this.viewModel, "setWebSocketListener", true);
    }

    @Override
    public final void onError(Throwable t) {
        // Errors are posted to the same LiveData as the not-friends case, so one observer handles
        // both.
        viewModel.errors.postValue(t);
    }

    public ChatSocketListener(ChatViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onUnsubscribed(String rawMessage) {}

    @Override
    public final void onActiveStatus(String rawMessage) {}

    @Override
    public final void onRegistered(String rawMessage) {}

    @Override
    public final void onDisconnected() {}

    @Override
    public final void onRawMessage(String rawMessage) {}

    @Override
    public final void onPing(String rawMessage) {}
}
