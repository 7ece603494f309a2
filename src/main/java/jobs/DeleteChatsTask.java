/*
 * Forwards every coroutine entry point to a ChatListLoader built for the same view model. create,
 * invoke and invokeSuspend each build a new loader and hand the work to it, so launching this task
 * runs the loader's body rather than any body of its own.
 */
package jobs;

import app.home.tasks.ChatListLoader;

import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * What ActivityCallback (kind 1) launches after chats were deleted: the chat list is loaded again
 * (GET user/messages). It is ChatListLoader, which create() hands the coroutine.
 */
public final class DeleteChatsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeSharedViewModel model;

    public DeleteChatsTask(HomeSharedViewModel model, Continuation completion) {
        super(2, completion);
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The completion is wrapped by dg.d_2.of to fit the loader's constructor. Launching then
        // resumes the loader, not this task.
        return (Continuation<Unit>) (Continuation) new ChatListLoader(model, dg.d_2.of(completion));
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Unlike create, gives the loader no completion and passes it the scope and continuation
        // directly.
        return new ChatListLoader(model, null).invoke(scope, continuation);
    }

    /** Not reached through launch (create() hands over the task); runs the task's body if called. */
    @Override
    public final Object invokeSuspend(Object result) {
        return new ChatListLoader(model, null).invoke(null, null);
    }
}
