/*
 * Bridges a coroutine launch to DeleteAddressTask. The view model and the address ids are captured
 * at construction. Both create() and invoke() build a fresh task from them, so no run carries
 * state into another.
 */
package locationtasks;

import app.location.tasks.DeleteAddressTask;

import com.app.locator_official.ui.location.viewmodels.LocationViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * LocationViewModel's delete-address body under the name ClickListener (kind 3) launches: it is
 * DeleteAddressTask (POST user/address-delete), which create() hands the coroutine.
 */
public final class LocationIdsJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocationViewModel viewModel;
    public final List<Integer> addressIds;

    public LocationIdsJob(LocationViewModel viewModel, List<Integer> addressIds, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.addressIds = addressIds;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Launch goes through here. The returned task becomes the coroutine itself, so its own
        // body runs instead of this class's. The completion is passed through dg.d_2.of first.
        return (Continuation<Unit>) (Continuation) new DeleteAddressTask(viewModel, addressIds, dg.d_2.of(completion));
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // On a direct call, a task with no completion is built, the scope and continuation are
        // handed to its invoke, and whatever that returns is passed back as is.
        return new DeleteAddressTask(viewModel, addressIds, null).invoke(scope, continuation);
    }

    /** Not reached through launch (create() hands over the task); runs the task's body if called. */
    @Override
    public final Object invokeSuspend(Object result) {
        return new DeleteAddressTask(viewModel, addressIds, null).invoke(null, null);
    }
}
