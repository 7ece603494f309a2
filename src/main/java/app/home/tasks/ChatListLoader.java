/*
 * Loads the chat message list for a HomeSharedViewModel from a coroutine body that fires an RxJava
 * request and finishes at once. invoke calls a to build a new instance tied to the same view model
 * and completion, then calls h on it with Unit. h gets the messages request from the view model's
 * API client, runs it on the io scheduler and delivers its outcome on the Android main thread.
 * Success goes to DispatchHandler and errors go to ActivityCallbackHandler, each holding the view
 * model.
 */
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

import kotlinx.coroutines.CoroutineScope;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel$getChatList$1", f = "HomeSharedViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChatListLoader extends fg.g_2 implements Function2<Object, Object, Object> {
    // Source of the API client and the object passed to both result handlers.
    public final HomeSharedViewModel viewModel;

    public ChatListLoader(HomeSharedViewModel model, dg.d_2<? super ChatListLoader> continuation) {
        super(continuation);
        this.viewModel = model;
    }

    @Override
    public final dg.d_2<Unit> a(Object obj, dg.d_2<?> completion) {
        HomeSharedViewModel model = viewModel;
        // The new instance keeps the view model; the scope argument is dropped.
        ChatListLoader loader = new ChatListLoader(model, (dg.d_2) completion);
        return (dg.d_2<Unit>) (dg.d_2) loader;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        ChatListLoader loader = (ChatListLoader) (Object) a((CoroutineScope) obj, (dg.d_2) continuation);
        // The fresh instance, not this one, runs the body, so each invocation starts from its own
        // object.
        return loader.h(Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        HomeSharedViewModel model;
        // Throws if the value handed in is a failed result; with Unit it does nothing.
        ResultKt.throwOnFailure(obj);
        model = viewModel;
        Single request = model.apiClientHolder.api.getMessages();
        internal.Intrinsics.checkNotNullParameter(request, "<this>");
        Scheduler scheduler = Schedulers.io();
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // Subscription, and so the HTTP work, happens on the io scheduler.
        SingleSubscribeOn subscribed = new SingleSubscribeOn<>(request, scheduler);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        if (mainThread == null) {
            throw new NullPointerException("scheduler == null");
        }
        // Without this step the handlers would run on an io thread instead of the main thread.
        Single single = new SingleObserveOn<>(subscribed, mainThread);
        // The first consumer takes the messages response and the second takes any error.
        single.subscribe(new ConsumerSingleObserver<>(new DispatchHandler(1, model), new ActivityCallbackHandler(2, model)));
        return Unit.INSTANCE;
    }
}
