/*
 * Maps a message list response to the request for one conversation's contents. It finds the first
 * conversation whose phone matches the filter, stores that conversation's id on the view model as
 * chatId, and returns the API call getMessageContent(50, id) rather than data, so it serves as a
 * step that chains a second request onto the first.
 */
package app.ui.listeners;

import com.app.locator_official.ui.chat.ChatViewModel;

import java.util.Iterator;

import io.reactivex.rxjava3.functions.Function;

import app.api.model.MessageListResponse;
import app.api.model.MessageListResponse.MessageListData;
import app.api.model.MessageListResponse.MessageListData.MessageListUserTwo;

public final class ItemCountMapper implements Function {
    public final ChatViewModel viewModel;
    public final String filter;

    public ItemCountMapper(ChatViewModel chatViewModel, String filter) {
        this.viewModel = chatViewModel;
        this.filter = filter;
    }

    public Object apply(Object obj) {
        ChatViewModel chatViewModel = this.viewModel;
        String filter = this.filter;
        Iterator<MessageListData> it = ((MessageListResponse) obj).getData().iterator();
        MessageListData match = null;
        // Find the conversation whose first or second user has the given phone
        while (it.hasNext()) {
            MessageListData next = it.next();
            String phone = null;
            MessageListUserTwo user = next.getUser();
            String userPhone;
            // The second user's phone is compared only when the first user is missing or has no
            // phone; if the first user has a different phone, the conversation is skipped without
            // checking the second.
            if (user != null && (userPhone = user.getPhone()) != null) {
                phone = userPhone;
            } else {
                MessageListUserTwo userTwo = next.getUserTwo();
                if (userTwo != null) {
                    phone = userTwo.getPhone();
                }
            }
            if (internal.Intrinsics.areEqual(phone, filter)) {
                match = next;
                break;
            }
        }
        // With no match the id falls back to 0, and the content request is still made with 0.
        int id = match != null ? match.getId() : 0;
        // Kept for deleting this chat (DeleteMessagesCoroutine takes the chat's id).
        chatViewModel.chatId = id;
        return chatViewModel.repository.api.getMessageContent(50, id);
    }
}
