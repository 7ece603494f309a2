/*
 * Coroutine step that inserts a message at index 0 of the list held in messageListEvent. For
 * location messages it first looks up a street name, then posts the updated list with no error and
 * gives a short vibration. It needs messageListEvent to hold a Pair with a non-null MessageResult
 * and message list; otherwise it returns without changing anything. The geocoder lookup blocks, so
 * the dispatcher the job is launched on decides which thread waits.
 */
package app.ui.listeners;

import android.location.Address;

import com.app.locator_official.ui.chat.ChatViewModel;

import java.util.List;

import app.core2.VibrationHelper;
import app.api.model.MessageResult;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;
import kotlin.Pair;

/** Coroutine body that puts a new message at the top of the chat list. */
@DebugMetadata(c = "com.app.locator_official.ui.chat.ChatViewModel$insertNewMessage$1", f = "ChatViewModel.kt", l = {}, m = "invokeSuspend")
public final class InsertNewMessageJob extends fg.g_2 implements Function2<Object, Object, Object> {
    public final ChatViewModel model;
    // List from the caller to insert into, or null; when one is given it is modified in place and
    // posted as the new list.
    public final List<MessageResult.MessageItem> messages;
    public final MessageResult.MessageItem message;

    @Override
    public final Object h(Object result) {
        try {
            ResultKt.throwOnFailure(result);
            Object current = this.model.messageListEvent.getValue();
            // Before the first value getValue() is null, and nothing is inserted.
            Pair event = (Pair) current;
            if (event != null) {
                MessageResult messageResult = (MessageResult) event.getFirst();
                if (messageResult != null) {
                    List<MessageResult.MessageItem> results = messageResult.getMessages();
                    if (results != null) {
                        List messageItems = messages;
                        MessageResult.MessageItem message = this.message;
                        ChatViewModel model = this.model;
                        // Without a list from the caller, CollectionsKt.toMutableList(results) supplies the list to
                        // insert into.
                        if (messageItems == null) {
                            messageItems = CollectionsKt.toMutableList(results);
                        }
                        // Location messages get the street name looked up before they are shown
                        if (message.getType() == 2) {
                            Double lat = message.getLatitude();
                            // Unboxing requires a type 2 message to carry both coordinates; a null
                            // latitude or longitude throws NullPointerException here.
                            double latitude = lat;
                            Double lng = message.getLongitude();
                            double longitude = lng;
                            // At most one result is requested; an I/O failure leaves the job
                            // through the catch below, and nothing is inserted.
                            List<Address> addresses = model.geocoder.getFromLocation(latitude, longitude, 1);
                            Address address;
                            String street;
                            if (addresses != null && (address = CollectionsKt.firstOrNull(addresses)) != null) {
                                // Only the thoroughfare is kept; no match, or an address without
                                // one, leaves the message with a null address.
                                street = address.getThoroughfare();
                            } else {
                                street = null;
                            }
                            message.setAddress(street);
                        }
                        // Index 0 puts the newest message first: with [B, A] and new message C,
                        // the list becomes [C, B, A].
                        messageItems.add(0, message);
                        // A new MessageResult wraps the list and the error slot is null, so
                        // observers take the success path.
                        model.messageListEvent.postValue(new Pair<>(new MessageResult(messageItems), null));
                        // The pattern is 0 ms of delay, then 15 ms on, which gives one short buzz.
                        VibrationHelper.vibrate(model.context, new long[]{0L, 15L});
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public InsertNewMessageJob(ChatViewModel model, List<MessageResult.MessageItem> list, MessageResult.MessageItem newMessage, dg.d_2<? super InsertNewMessageJob> cont) {
        super(cont);
        this.model = model;
        this.messages = list;
        this.message = newMessage;
    }

    @Override
    public final dg.d_2<Unit> a(Object value, dg.d_2<?> cont) {
        // A copy carrying the same model, list and message is made for each launch.
        return (dg.d_2<Unit>) (dg.d_2) new InsertNewMessageJob(model, messages, message, (dg.d_2) cont);
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        return ((InsertNewMessageJob) (Object) a((CoroutineScope) scope, (dg.d_2) cont)).h(Unit.INSTANCE);
    }

    // Rethrows checked exceptions (such as geocoder I/O failures) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast erases T, so the throwable passes through unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
