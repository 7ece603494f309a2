package app.ui.listeners;

import com.app.locator_official.ui.chat.ChatViewModel;

import app.locator.callbacks.DispatchingCallback;

import io.reactivex.rxjava3.core.Single;

@fg.e_2(c = "com.app.locator_official.ui.chat.ChatViewModel$getMessageList$1", f = "ChatViewModel.kt", l = {}, m = "invokeSuspend")
public final class MessageListFetchCoroutine extends fg.g_2 implements jg.p_2<Object, Object, Object> {

    public final ChatViewModel model;
    public final String query;

    public MessageListFetchCoroutine(ChatViewModel viewModel, String query, dg.d_2<? super MessageListFetchCoroutine> continuation) {
        super(continuation);
        this.model = viewModel;
        this.query = query;
    }

    // Runs once per coroutine start. The loading flag is set here and cleared by the success or
    // error consumer.
    @Override
    public final Object h(Object obj) {
        ah.b_2.o(obj);
        ChatViewModel.setLoading(this.model, "getMessageList", true);
        Single source = this.model.repository.api.getMessages();
        ChatViewModel model2 = this.model;
        String query = this.query;
        ItemCountMapper mapper = new ItemCountMapper(model2, query);
        source.getClass();
        // The chat list goes through the mapper bound to query, and then through
        // DispatchingCallback.
        uf.c_2 flatMapped = new uf.c_2<>(source, mapper);
        ChatViewModel model3 = this.model;
        DispatchingCallback callback = new DispatchingCallback(1, model3);
        uf.f_2 mapped = new uf.f_2<>(flatMapped, callback);
        kf.g_2 ioScheduler = yf.a_2.b;
        if (ioScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // The chain is subscribed on yf.a_2.b and observed on lf.a_2.a. A null scheduler fails
        // immediately with NullPointerException.
        uf.h_2 subscribed = new uf.h_2<>(mapped, ioScheduler);
        lf.b_2 mainScheduler = lf.a_2.a;
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        kf.h_2 observed = new uf.g_2<>(subscribed, mainScheduler);
        ChatViewModel model4 = this.model;
        // Both consumers use kind 0. They publish the success or error pair and clear loading.
        ScreenConsumer onSuccess = new ScreenConsumer(0, model4);
        LoadResultConsumer onError = new LoadResultConsumer(0, model4);
        observed.a(new rf.b_2<>(onSuccess, onError));
        return ag.j_2.a;
    }

    // Every call builds a new instance with the same model and query.
    @Override
    public final dg.d_2<ag.j_2> a(Object obj, dg.d_2<?> continuation) {
        return (dg.d_2<ag.j_2>) (dg.d_2) new MessageListFetchCoroutine(this.model, this.query, (dg.d_2) continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((MessageListFetchCoroutine) (Object) a((sg.a0_2) obj, (dg.d_2) obj2)).h(ag.j_2.a);
    }
}
