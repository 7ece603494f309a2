/*
 * Deletes a batch of chats for a HomeSharedViewModel through one API call started from a coroutine
 * body. invoke builds a copy through a that carries the same view model and chat list, then runs h
 * on it with Unit. h turns the list of message entries into a list of their integer ids, wraps
 * them in MessageIdListParams and sends a single delete request. The request runs on the io
 * scheduler; its result comes back on the Android main thread, where ScreenConsumer handles
 * success and LoadResultConsumer handles failure.
 */
package app.home.tasks;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.collections.CollectionsKt;

import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;

import app.api.model.MessageListResponse;

import app.fallback.ApiClientHolder;

import app.request.MessageIdListParams;

import app.ui.listeners.ScreenConsumer;

import app.ui.listeners.LoadResultConsumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.operators.single.SingleSubscribeOn;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel$removeChats$1", f = "HomeSharedViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChatRemover extends fg.g_2 implements Function2<Object, Object, Object> {
    public final HomeSharedViewModel viewModel;
    // Chats chosen for removal; only their ids are sent, in this list's order.
    public final List<MessageListResponse.MessageListData> chats;

    public ChatRemover(HomeSharedViewModel model, List<MessageListResponse.MessageListData> list, dg.d_2<? super ChatRemover> continuation) {
        super(continuation);
        this.viewModel = model;
        this.chats = list;
    }

    @Override
    public final dg.d_2<Unit> a(Object obj, dg.d_2<?> completion) {
        // The copy shares the same view model and the same list object.
        return (dg.d_2<Unit>) (dg.d_2) new ChatRemover(this.viewModel, this.chats, (dg.d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ChatRemover) (Object) a((CoroutineScope) scope, (dg.d_2) continuation)).h(Unit.INSTANCE);
    }

    @Override
    public final Object h(Object obj) {
        HomeSharedViewModel model;
        ResultKt.throwOnFailure(obj);
        model = viewModel;
        ApiClientHolder holder = model.apiClientHolder;
        List item = chats;
        // Presizes the id list to the chat count when the input is a collection, otherwise to 10.
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(item, 10));
        Iterator it = item.iterator();
        // Example: chats with ids 4, 7 and 9 give the list [4, 7, 9]; an empty chat list still
        // sends a request, with an empty id list.
        while (it.hasNext()) {
            int id = ((MessageListResponse.MessageListData)it.next()).getId();
            list.add(Integer.valueOf(id));
        }
        // All ids go out in one request, so a single success or error result covers the whole
        // batch.
        Single request = holder.api.deleteMessage(new MessageIdListParams(list));
        internal.Intrinsics.checkNotNullParameter(request, "<this>");
        Scheduler scheduler = Schedulers.io();
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // The delete call is made on the io scheduler.
        SingleSubscribeOn subscribed = new SingleSubscribeOn<>(request, scheduler);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        if (mainThread == null) {
            throw new NullPointerException("scheduler == null");
        }
        // Delivers the delete result on the Android main thread.
        Single single = new SingleObserveOn<>(subscribed, mainThread);
        single.subscribe(new ConsumerSingleObserver(new ScreenConsumer(3, model), new LoadResultConsumer(2, model)));
        return Unit.INSTANCE;
    }
}
