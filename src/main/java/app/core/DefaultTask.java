/*
 * Task provider that submits the shared DefaultTaskBody instance to its dispatcher on each
 * createTask call and reports priority 51.
 */
package app.core;

public final class DefaultTask implements TaskProvider {

    public final Executor2 executor;

    public DefaultTask(Dispatcher executor) {
        this.executor = executor;
    }

    @Override
    public final Result createTask() {
        return executor.submit(DefaultTaskBody.instance);
    }

    @Override
    public final int priority() {
        return 51;
    }
}
