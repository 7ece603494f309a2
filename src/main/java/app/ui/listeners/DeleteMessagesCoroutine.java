/*
 * Deletes one chat message on the server as a coroutine body made for ChatViewModel. The body does
 * not wait for the network: it marks "deleteMessages" as loading, sends the id in a one-element
 * list, runs the call on the IO scheduler and delivers the outcome on the main thread, to
 * MultiTypeCallback on success or MultiCallback on failure, both built with type 0 and the same
 * view model.
 */
package app.ui.listeners;

import com.app.locator_official.ui.chat.ChatViewModel;

import java.util.ArrayList;

import app.fallback.ApiClientHolder;
import app.request.MessageIdListParams;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;

@DebugMetadata(c = "com.app.locator_official.ui.chat.ChatViewModel$deleteMessages$1", f = "ChatViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteMessagesCoroutine extends fg.g_2 implements Function2<Object, Object, Object> {
    public final ChatViewModel model;
    public final int messageId;

    public DeleteMessagesCoroutine(ChatViewModel chatViewModel, int messageId, dg.d_2<? super DeleteMessagesCoroutine> continuation) {
        super(continuation);
        this.model = chatViewModel;
        this.messageId = messageId;
    }

    // Builds a fresh instance with the same view model and id, bound to the given continuation;
    // invoke uses it so each run starts from its own object.
    public final dg.d_2<Unit> a(Object obj, dg.d_2<?> continuation) {
        return (dg.d_2<Unit>) (dg.d_2) new DeleteMessagesCoroutine(this.model, this.messageId, (dg.d_2) continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteMessagesCoroutine) (Object) a((CoroutineScope) obj, (dg.d_2) obj2)).h(Unit.INSTANCE);
    }

    public final Object h(Object obj) {
        // Rethrows if the coroutine was resumed with a failed Result, before any request is sent.
        ResultKt.throwOnFailure(obj);
        ChatViewModel chatViewModel = this.model;
        ChatViewModel.setLoading(chatViewModel, "deleteMessages", true);
        ApiClientHolder repository = chatViewModel.repository;
        Integer[] ids = new Integer[1];
        ids[0] = new Integer(this.messageId);
        // The API takes a list of ids, so the single id is wrapped; for example messageId 42
        // becomes the list [42].
        ArrayList list = CollectionsKt.arrayListOf(ids);
        Single request = repository.api.deleteMessage(new MessageIdListParams(list));
        internal.Intrinsics.checkNotNullParameter(request, "<this>");
        // Run the request on a background scheduler and deliver on the main thread
        Scheduler ioScheduler = Schedulers.io();
        if (ioScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // These two wrappers match subscribeOn(io) followed by observeOn(mainThread): the network
        // call runs off the main thread and both callbacks run on it.
        SingleSubscribeOn subscribed = new SingleSubscribeOn<>(request, ioScheduler);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Single observed = new SingleObserveOn<>(subscribed, mainScheduler);
        // The first consumer receives the success value and the second the error; the error one
        // clears the loading flag and posts false to deleteResult. The method returns before the
        // request finishes.
        observed.subscribe(new ConsumerSingleObserver<>(new MultiTypeCallback(0, chatViewModel), new MultiCallback(0, chatViewModel)));
        return Unit.INSTANCE;
    }
}
