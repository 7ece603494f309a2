/*
 * Builds its SwitchedRunnable once from kind and target and forwards every run() to it, doing
 * nothing before or after.
 */
package runnables;

import shared.SwitchedRunnable;

/** Under the name MultiTypeCallback posts it: SwitchedRunnable, whose kind 0 disables the confirm button. */
public final class InvalidLocationRunnable implements Runnable {
    public final SwitchedRunnable runnable;

    public InvalidLocationRunnable(int kind, Object target) {
        this.runnable = new SwitchedRunnable(kind, target);
    }

    @Override
    public final void run() {
        runnable.run();
    }
}
