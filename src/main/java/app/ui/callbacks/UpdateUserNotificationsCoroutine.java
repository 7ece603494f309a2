package app.ui.callbacks;

import com.app.locator_official.ui.friends.FriendsViewModel;

import java.util.concurrent.TimeUnit;

import scopes.WorkScope;

import app.fallback.ApiClientHolder;
import lambdas.BinaryFunction;
import app.ui.listeners.ResultCallback;
import mainthread.LooperScheduler;
import mainthread.MainThread;
import observers.CallbackObserver;
import operators.ObserveOnSingle;
import operators.SubscribeOnSingle;
import operators.TimedSingle;
import reactive.AsyncValue;
import reactive.TaskScheduler;
import app.request.NotificationSettingsParams;
import results.ResultChecks;
import resume.Resumable;
import schedulers.SchedulerPool;
import suspending.DebugInfo;
import suspending.SuspendBlock;
import values.VoidResult;

@DebugInfo(c = "com.app.locator_official.ui.friends.FriendsViewModel$updateUserNotifications$1", f = "FriendsViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateUserNotificationsCoroutine extends SuspendBlock implements BinaryFunction {
    public final boolean $enabled;
    public final int $notifyLevel;
    public final FriendsViewModel model;

    public UpdateUserNotificationsCoroutine(FriendsViewModel friendsViewModel, int notifyLevel, boolean enabled, Resumable<? super UpdateUserNotificationsCoroutine> resumable) {
        super(resumable);
        this.model = friendsViewModel;
        this.$notifyLevel = notifyLevel;
        this.$enabled = enabled;
    }

    @Override
    public final Resumable<VoidResult> create(Object obj, Resumable<?> resumable) {
        return (Resumable<VoidResult>) (Resumable) new UpdateUserNotificationsCoroutine(this.model, this.$notifyLevel, this.$enabled, (Resumable) resumable);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateUserNotificationsCoroutine) (Object) create((WorkScope) obj, (Resumable) obj2)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried over from the previous resumption.
        ResultChecks.throwIfFailure(obj);
        ApiClientHolder apiClient = this.model.apiClient;
        // The server receives the flag as an int: 1 for enabled, 0 for disabled.
        NotificationSettingsParams notificationSettingsParams = new NotificationSettingsParams(this.$notifyLevel, this.$enabled ? 1 : 0);
        AsyncValue request = apiClient.api.updateNotifications(notificationSettingsParams);
        TaskScheduler ioScheduler = SchedulerPool.IO;
        if (ioScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // The network call runs on the IO scheduler, and its result is delivered on the main
        // thread, where the view model's events are posted.
        SubscribeOnSingle subscribed = new SubscribeOnSingle<>(request, ioScheduler);
        LooperScheduler mainScheduler = MainThread.SCHEDULER;
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        ObserveOnSingle observed = new ObserveOnSingle<>(subscribed, mainScheduler);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        TaskScheduler timerScheduler = SchedulerPool.COMPUTATION;
        if (timeUnit == null) {
            throw new NullPointerException("unit is null");
        }
        if (timerScheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        // Wraps the result with timing in milliseconds, measured on the computation scheduler.
        AsyncValue timed = new TimedSingle<>(observed, timeUnit, timerScheduler);
        FriendsViewModel friendsViewModel = this.model;
        // Success posts notificationsUpdated (kind 0 ignores the value). Errors go to
        // ResultCallback kind 1.
        CallbackDispatcher onSuccess = new CallbackDispatcher(0, friendsViewModel);
        ResultCallback onError = new ResultCallback(1, friendsViewModel);
        timed.subscribe(new CallbackObserver<>(onSuccess, onError));
        return VoidResult.INSTANCE;
    }
}
