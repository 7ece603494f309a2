/*
 * Resolves the message the chat adapter marks as processing; the Boolean argument chooses between
 * retrying and dropping it. It finds the adapter item whose createdAt equals the first key of
 * processingHashMap, copies the list without any processing items, then clears the map and
 * redraws. On retry it fades that item and resends it through the view model as text (type 1) or
 * location (type 2) along with the filtered list. Otherwise it posts the filtered list as the new
 * message list.
 */
package app.ui.listeners;

import com.app.locator_official.ui.chat.ChatActivity;
import com.app.locator_official.ui.chat.ChatViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.api.model.MessageResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PendingMessagesCallback extends Lambda implements Function1 {
    public PendingMessagesCallback(ChatActivity chatActivity) {
        super(1);
        this.activity = chatActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int type;
        // Unboxing throws if the argument is null or not a Boolean.
        boolean retry = (Boolean) obj;
        ChatAdapter adapter = this.activity.adapter;
        Object itemToRetry = null;
        Iterable currentList = adapter.getCurrentList();
        ChatActivity chatActivity = this.activity;
        Iterator iterator = currentList.iterator();
        // the pending message is the one whose creation time is the first processing key
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object element = iterator.next();
            // first() reads the key set anew on each pass, and with an empty map it throws
            // NoSuchElementException, so at least one processing entry must exist before this
            // runs.
            if (Intrinsics.areEqual(((MessageResult.MessageItem) element).getCreatedAt(), CollectionsKt.first(chatActivity.adapter.processingHashMap.keySet()))) {
                itemToRetry = element;
                break;
            }
        }
        // If no item matched the key, this throws before the map or adapter is touched.
        Intrinsics.checkNotNull(itemToRetry);
        MessageResult.MessageItem messageItem = (MessageResult.MessageItem) itemToRetry;
        ChatAdapter adapter2 = this.activity.adapter;
        List currentList2 = adapter2.getCurrentList();
        List copiedList = CollectionsKt.toMutableList(currentList2);
        ChatActivity chatActivity2 = this.activity;
        List<MessageResult.MessageItem> messages = copiedList;
        ArrayList arrayList = new ArrayList();
        // keep only the messages that are not being processed
        for (MessageResult.MessageItem messageItem2 : messages) {
            StringBuilder builder = new StringBuilder("filterList() called.\n                            |createdAt:")
                    .append(messageItem2.getCreatedAt()).append("\n                            |message:").append(messageItem2.getMessage())
                    .append("\n                            |adapter.processingHashMap.keys.contains(createdAt):");
            StringsKt.trimMargin(builder.append(chatActivity2.adapter.processingHashMap.keySet().contains(messageItem2.getCreatedAt())).append("\n                        ").toString(), "|");
            // Every item whose createdAt is a processing key is dropped, not only the one found;
            // for example, the list [A, B, C] with B's key gives [A, C].
            if (!chatActivity2.adapter.processingHashMap.keySet().contains(messageItem2.getCreatedAt())) {
                arrayList.add(messageItem2);
            }
        }
        List listToSend = CollectionsKt.toMutableList(arrayList);
        ChatAdapter chatAdapter = this.activity.adapter;
        // The map is cleared only after the filter has read it and before the redraw, so the
        // redraw sees no item as processing.
        chatAdapter.processingHashMap.clear();
        chatAdapter.redrawAll();
        // The resent item is absent from listToSend; the view model gets it separately with its
        // original createdAt.
        if (retry) {
            chatAdapter = this.activity.adapter;
            chatAdapter.fadeItem(messageItem.getCreatedAt());
            type = messageItem.getType();
            // Types other than 1 and 2 are neither resent nor posted, leaving only the cleared map
            // and the faded item.
            if (type == 1) {
                ChatViewModel model = this.activity.getViewModel();
                String message = messageItem.getMessage();
                Intrinsics.checkNotNull(message);
                model.sendTextMessage(message, messageItem.getCreatedAt(), listToSend);
            } else if (type == 2) {
                ChatViewModel viewModel = this.activity.getViewModel();
                Double latitudeValue = messageItem.getLatitude();
                Intrinsics.checkNotNull(latitudeValue);
                double latitude = latitudeValue.doubleValue();
                Double longitudeValue = messageItem.getLongitude();
                Intrinsics.checkNotNull(longitudeValue);
                viewModel.sendLocationMessage(latitude, longitudeValue, messageItem.getCreatedAt(), listToSend);
            }
        } else {
            // Dropping: the filtered list, wrapped in a new MessageResult, is posted with a null
            // second value; postValue delivers it to observers on the main thread.
            this.activity.getViewModel().messageListEvent.postValue(new Pair<>(new MessageResult(listToSend), null));
        }
        return Unit.INSTANCE;
    }

    private final ChatActivity activity;
}
