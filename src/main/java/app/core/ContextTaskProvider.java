/*
 * Loads through an Android Context by giving the injected executor a new LoadTask built with this
 * provider and returning the executor's result; getVersion returns a fixed number.
 */
package app.core;

import android.content.Context;
import task.LoadTask;

public final class ContextTaskProvider implements TaskProvider {

    public final Context context;
    public final Executor2 executor;

    public ContextTaskProvider(Context context, BackgroundExecutor dispatcher) {
        this.executor = dispatcher;
        this.context = context;
    }

    @Override
    public Result load() {
        return executor.submit(new LoadTask(2, this));
    }

    @Override
    public int getVersion() {
        return 39;
    }

}
