/*
 * Requests the friends list for a HomeSharedViewModel from a coroutine body that starts an RxJava
 * call and returns immediately. invoke obtains a fresh instance from a with the same view model
 * and completion, then runs h on it with Unit. h takes the friends request from the view model's
 * API client, subscribes on the io scheduler and observes on the Android main thread.
 * MultiTypeCallback handles the successful response and MultiCallback handles errors, both built
 * with the view model.
 */
package app.home.tasks;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;

import app.ui.listeners.MultiTypeCallback;

import app.ui.listeners.MultiCallback;

import kotlin.Unit;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel$getFriendsList$1", f = "HomeSharedViewModel.kt", l = {}, m = "invokeSuspend")
public final class FriendsListLoader extends fg.g_2 implements Function2<Object, Object, Object> {
    // Gives access to the API client and is passed to both handlers.
    public final HomeSharedViewModel viewModel;

    public FriendsListLoader(HomeSharedViewModel model, dg.d_2<? super FriendsListLoader> continuation) {
        super(continuation);
        this.viewModel = model;
    }

    @Override
    public final dg.d_2<Unit> a(Object obj, dg.d_2<?> completion) {
        // Copies the view model into the new instance; the scope argument is unused.
        return (dg.d_2<Unit>) (dg.d_2) new FriendsListLoader(this.viewModel, (dg.d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FriendsListLoader) (Object) a((CoroutineScope) scope, (dg.d_2) continuation)).h(Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        HomeSharedViewModel model;
        // Throws if the incoming value represents a failure; Unit passes through.
        ResultKt.throwOnFailure(obj);
        model = viewModel;
        Single request = model.apiClientHolder.api.getFriends();
        internal.Intrinsics.checkNotNullParameter(request, "<this>");
        Scheduler scheduler = Schedulers.io();
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // The friends request runs on the io scheduler.
        SingleSubscribeOn subscribed = new SingleSubscribeOn<>(request, scheduler);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        if (mainThread == null) {
            throw new NullPointerException("scheduler == null");
        }
        // Result and error are delivered on the Android main thread.
        Single single = new SingleObserveOn<>(subscribed, mainThread);
        single.subscribe(new ConsumerSingleObserver<>(new MultiTypeCallback(3, model), new MultiCallback(2, model)));
        // Returns Unit without waiting for the response.
        return Unit.INSTANCE;
    }
}
