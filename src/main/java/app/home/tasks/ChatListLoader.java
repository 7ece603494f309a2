package app.home.tasks;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;

import app.callback.DispatchHandler;

import app.ui.handlers.ActivityCallbackHandler;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel$getChatList$1", f = "HomeSharedViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChatListLoader extends fg.g_2 implements Function2<Object, Object, Object> {
    public final HomeSharedViewModel viewModel;

    public ChatListLoader(HomeSharedViewModel model, Continuation continuation) {
        super(continuation);
        this.viewModel = model;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        HomeSharedViewModel model = viewModel;
        // Ignores obj; the new loader keeps the same view model and takes the given completion.
        ChatListLoader loader = new ChatListLoader(model, (Continuation) completion);
        return (Continuation<Unit>) (Continuation) loader;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The cast holds because a always returns a ChatListLoader.
        ChatListLoader loader = (ChatListLoader) (Object) create((CoroutineScope) obj, (Continuation) continuation);
        return loader.h(ag.j_2.a);
    }

    @Override
    public final Object h(Object obj) {
        HomeSharedViewModel model;
        ah.b_2.o(obj);
        model = viewModel;
        Single request = model.apiClientHolder.api.getMessages();
        kg.i_2.f(request, "<this>");
        Scheduler scheduler = Schedulers.io();
        // Throws before single.a, so with a null scheduler no handler is attached and nothing
        // reaches the view model.
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        Single subscribed = request.subscribeOn(scheduler);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        if (mainThread == null) {
            throw new NullPointerException("scheduler == null");
        }
        Single single = subscribed.observeOn(mainThread);
        // h returns once the handlers are attached and does not wait for the chat list.
        single.subscribe(new ConsumerSingleObserver(new DispatchHandler(1, model), new ActivityCallbackHandler(2, model)));
        return ag.j_2.a;
    }
}
