package app.ui.listeners;

import com.app.locator_official.ui.chat.ChatViewModel;

import java.util.ArrayList;

import app.fallback.ApiClientHolder;
import app.request.MessageIdListParams;
import io.reactivex.rxjava3.core.Single;

/**
 * Coroutine body that deletes one message by id.
 */
@fg.e_2(c = "com.app.locator_official.ui.chat.ChatViewModel$deleteMessages$1", f = "ChatViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteMessagesCoroutine extends fg.g_2 implements jg.p_2<Object, Object, Object> {
    public final ChatViewModel model;
    public final int messageId;

    public DeleteMessagesCoroutine(ChatViewModel chatViewModel, int messageId, dg.d_2<? super DeleteMessagesCoroutine> continuation) {
        super(continuation);
        this.model = chatViewModel;
        this.messageId = messageId;
    }

    // Each start gets a fresh instance carrying the same model and id.
    public final dg.d_2<ag.j_2> a(Object obj, dg.d_2<?> continuation) {
        return (dg.d_2<ag.j_2>) (dg.d_2) new DeleteMessagesCoroutine(this.model, this.messageId, (dg.d_2) continuation);
    }

    public final Object f(Object obj, Object obj2) {
        return ((DeleteMessagesCoroutine) (Object) a((sg.a0_2) obj, (dg.d_2) obj2)).h(ag.j_2.a);
    }

    public final Object h(Object obj) {
        ah.b_2.o(obj);
        ChatViewModel chatViewModel = this.model;
        // Loading is set to true before the request. The error path (MultiCallback type 0) turns
        // it off again.
        ChatViewModel.setLoading(chatViewModel, "deleteMessages", true);
        ApiClientHolder repository = chatViewModel.repository;
        // The API takes a list, so the single id is wrapped in a one-element list.
        Integer[] ids = new Integer[1];
        ids[0] = new Integer(this.messageId);
        ArrayList list = b1.a_2.q(ids);
        Single request = repository.api.deleteMessage(new MessageIdListParams(list));
        kg.i_2.f(request, "<this>");
        // Run the request on a background scheduler and deliver on the main thread
        kf.g_2 ioScheduler = yf.a_2.b;
        if (ioScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        uf.h_2 subscribed = new uf.h_2<>(request, ioScheduler);
        lf.b_2 mainScheduler = lf.a_2.a;
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        kf.h_2 observed = new uf.g_2<>(subscribed, mainScheduler);
        observed.a(new rf.b_2<>(new MultiTypeCallback(0, chatViewModel), new MultiCallback(0, chatViewModel)));
        return ag.j_2.a;
    }
}
