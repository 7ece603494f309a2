package kf;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * RxJava's Scheduler under the name the app's request chains are written with. It hands its work
 * on to the scheduler that scheduler() names at the time of each call.
 */
public abstract class g_2 extends Scheduler {

    protected abstract Scheduler scheduler();

    @Override
    public Worker createWorker() {
        return scheduler().createWorker();
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        return scheduler().scheduleDirect(run, delay, unit);
    }

    @Override
    public long now(TimeUnit unit) {
        return scheduler().now(unit);
    }
}
