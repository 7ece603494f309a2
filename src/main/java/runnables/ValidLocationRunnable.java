/*
 * Builds its ToggleRunnable once from kind and target and forwards every run() to it unchanged.
 */
package runnables;

import shared.ToggleRunnable;

/** Under the name MultiTypeCallback posts it: ToggleRunnable, whose kind 0 enables the confirm button. */
public final class ValidLocationRunnable implements Runnable {
    public final ToggleRunnable runnable;

    public ValidLocationRunnable(int kind, Object target) {
        this.runnable = new ToggleRunnable(kind, target);
    }

    @Override
    public final void run() {
        runnable.run();
    }
}
