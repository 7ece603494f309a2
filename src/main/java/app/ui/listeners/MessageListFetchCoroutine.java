/*
 * Starts the chat message fetch for one query and reports the outcome through
 * ChatViewModel.messageListEvent. h marks the getMessageList loading key, takes the repository
 * API's Single, flat-maps it with ItemCountMapper and maps it with DispatchingCallback. It then
 * subscribes with ScreenConsumer kind 0 for success and LoadResultConsumer kind 0 for failure.
 * Both consumers clear the loading key and post a Pair with one side null, so each subscription
 * ends in exactly one event.
 */
package app.ui.listeners;

import com.app.locator_official.ui.chat.ChatViewModel;

import app.locator.callbacks.DispatchingCallback;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;

@DebugMetadata(c = "com.app.locator_official.ui.chat.ChatViewModel$getMessageList$1", f = "ChatViewModel.kt", l = {}, m = "invokeSuspend")
public final class MessageListFetchCoroutine extends fg.g_2 implements Function2<Object, Object, Object> {

    public final ChatViewModel model;
    public final String query;

    // Keeps the view model and query so that a can copy the pair into each fresh instance.
    public MessageListFetchCoroutine(ChatViewModel viewModel, String query, dg.d_2<? super MessageListFetchCoroutine> continuation) {
        super(continuation);
        this.model = viewModel;
        this.query = query;
    }

    @Override
    public final Object h(Object obj) {
        // Rethrows if the incoming result holds a failure, before any loading state is set.
        ResultKt.throwOnFailure(obj);
        // Loading is marked on the calling thread before the request is built. The consumers clear
        // it on the main thread when the Single finishes.
        ChatViewModel.setLoading(this.model, "getMessageList", true);
        Single source = this.model.repository.api.getMessages();
        ChatViewModel model2 = this.model;
        String query = this.query;
        // The mapper receives the view model and query, so the query reaches the chain only
        // through this step.
        ItemCountMapper mapper = new ItemCountMapper(model2, query);
        source.getClass();
        SingleFlatMap flatMapped = new SingleFlatMap<>(source, mapper);
        ChatViewModel model3 = this.model;
        DispatchingCallback callback = new DispatchingCallback(1, model3);
        SingleMap mapped = new SingleMap<>(flatMapped, callback);
        Scheduler ioScheduler = Schedulers.io();
        if (ioScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // The chain is subscribed on Schedulers.io() and observed on AndroidSchedulers.mainThread(). A null scheduler fails
        // immediately with NullPointerException.
        SingleSubscribeOn subscribed = new SingleSubscribeOn<>(mapped, ioScheduler);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Single observed = new SingleObserveOn<>(subscribed, mainScheduler);
        ChatViewModel model4 = this.model;
        ScreenConsumer onSuccess = new ScreenConsumer(0, model4);
        LoadResultConsumer onError = new LoadResultConsumer(0, model4);
        // Subscribing starts the request. h returns Unit right away, and the outcome arrives later
        // through the two consumers.
        observed.subscribe(new ConsumerSingleObserver<>(onSuccess, onError));
        return Unit.INSTANCE;
    }

    @Override
    public final dg.d_2<Unit> a(Object obj, dg.d_2<?> continuation) {
        // Builds a new instance bound to the given continuation with the same view model and
        // query, rather than reusing the receiver.
        return (dg.d_2<Unit>) (dg.d_2) new MessageListFetchCoroutine(this.model, this.query, (dg.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates that fresh instance and runs its h with Unit, so every invocation issues a new
        // request.
        return ((MessageListFetchCoroutine) (Object) a((CoroutineScope) obj, (dg.d_2) obj2)).h(Unit.INSTANCE);
    }
}
