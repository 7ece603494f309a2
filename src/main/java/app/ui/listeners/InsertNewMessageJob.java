package app.ui.listeners;

import android.location.Address;

import com.app.locator_official.ui.chat.ChatViewModel;

import java.util.List;

import app.core2.VibrationHelper;
import app.api.model.MessageResult;

/** Coroutine body that puts a new message at the top of the chat list. */
@fg.e_2(c = "com.app.locator_official.ui.chat.ChatViewModel$insertNewMessage$1", f = "ChatViewModel.kt", l = {}, m = "invokeSuspend")
public final class InsertNewMessageJob extends fg.g_2 implements jg.p_2<Object, Object, Object> {
    public final ChatViewModel model;
    public final List<MessageResult.MessageItem> messages;
    public final MessageResult.MessageItem message;

    @Override
    public final Object h(Object result) {
        try {
            ah.b_2.o(result);
            Object current = this.model.messageListEvent.getValue();
            // Before the first value getValue() is null, and nothing is inserted.
            ag.e_2 event = (ag.e_2) current;
            // If the event, its result or its message list is missing, the job does nothing.
            if (event != null) {
                MessageResult messageResult = (MessageResult) event.q;
                if (messageResult != null) {
                    List<MessageResult.MessageItem> results = messageResult.getMessages();
                    if (results != null) {
                        List messageItems = messages;
                        MessageResult.MessageItem message = this.message;
                        ChatViewModel model = this.model;
                        // Without a list from the caller, bg.i_2.N(results) supplies the list to
                        // insert into.
                        if (messageItems == null) {
                            messageItems = bg.i_2.N(results);
                        }
                        // Location messages get the street name looked up before they are shown
                        if (message.getType() == 2) {
                            Double lat = message.getLatitude();
                            // Unboxing throws a NullPointerException if a type-2 message has no
                            // latitude or longitude.
                            double latitude = lat;
                            Double lng = message.getLongitude();
                            double longitude = lng;
                            // Geocoder I/O failures are rethrown unchanged through sneakyThrow.
                            List<Address> addresses = model.geocoder.getFromLocation(latitude, longitude, 1);
                            Address address;
                            String street;
                            // Only the first address is used; no result leaves the street null.
                            if (addresses != null && (address = bg.i_2.G(addresses)) != null) {
                                street = address.getThoroughfare();
                            } else {
                                street = null;
                            }
                            message.setAddress(street);
                        }
                        // Index 0 puts the new message first in the list.
                        messageItems.add(0, message);
                        model.messageListEvent.j(new ag.e_2<>(new MessageResult(messageItems), null));
                        VibrationHelper.vibrate(model.context, new long[]{0L, 15L});
                    }
                }
            }
            return ag.j_2.a;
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
    public final dg.d_2<ag.j_2> a(Object value, dg.d_2<?> cont) {
        return (dg.d_2<ag.j_2>) (dg.d_2) new InsertNewMessageJob(model, messages, message, (dg.d_2) cont);
    }

    @Override
    public final Object f(Object scope, Object cont) {
        return ((InsertNewMessageJob) (Object) a((sg.a0_2) scope, (dg.d_2) cont)).h(ag.j_2.a);
    }

    // Rethrows checked exceptions (such as geocoder I/O failures) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
