/*
 * Wraps a MixedActionRunnable built once from kind, target and addresses, and forwards each run()
 * to it, so what runs depends entirely on kind.
 */
package runnables;

import shared.MixedActionRunnable;

/** Under the name MultiTypeCallback posts it: MixedActionRunnable, whose kind 0 shows the first address line. */
public final class AddressTextRunnable implements Runnable {
    public final MixedActionRunnable runnable;

    public AddressTextRunnable(int kind, Object target, Object addresses) {
        this.runnable = new MixedActionRunnable(kind, target, addresses);
    }

    @Override
    public final void run() {
        runnable.run();
    }
}
