/*
 * Task provider that submits a RunnerCallable built around itself to its executor, transforms the
 * result with TimeoutResultMapper, bounds it with a timeout run on the scheduler, and routes
 * Exception failures through FallbackFunction.
 */
package app.core;

import platform.PlatformServices;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimeoutTask implements TaskProvider {

    public final TaskRunner taskRunner;
    public final ScheduledExecutorService scheduler;
    public final Executor executor;

    public TimeoutTask(TaskRunner taskRunner, ScheduledExecutorService scheduler, Dispatcher executor) {
        this.taskRunner = taskRunner;
        this.scheduler = scheduler;
        this.executor = executor;
    }

    @Override
    public final Result createTask() {
        TransformedFuture transformed = FutureUtils.transform(ChainedFuture.from(FutureUtils.submit(new RunnerCallable(8, this), executor)), TimeoutResultMapper.instance, executor);
        Flag timeoutFlag = Flags.taskTimeout;
        // The timeout is read in milliseconds from the taskTimeout flag on each createTask call,
        // and the fallback runs on DirectExecutor.
        return FutureUtils.catching((ChainedFuture) FutureUtils.withTimeout(transformed, (Long) PlatformServices.instance.flags.get(timeoutFlag), TimeUnit.MILLISECONDS, scheduler), Exception.class,
                new FallbackFunction(1, this), DirectExecutor.INSTANCE);
    }

    @Override
    public final int priority() {
        return 44;
    }
}
