package work;

import androidx.work.ListenableWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class ConstraintResultTask implements Runnable {
    public final ConstraintTrackingWorker worker;
    public final wc.a_2 completer;

    public ConstraintResultTask(ConstraintTrackingWorker worker, wc.a_2 completer) {
        this.worker = worker;
        this.completer = completer;
    }

    /**
     * Under the worker's lock, either completes the worker's future with a new result
     * or forwards the given future to it.
     */
    @Override
    public void run() {
        // Holding worker.w keeps the x check and the completion of y from interleaving with other
        // code locked on it.
        synchronized (this.worker.w) {
            if (this.worker.x) {
                this.worker.y.j(new ListenableWorker.a_2.b_2());
            } else {
                this.worker.y.l(this.completer);
            }
        }
    }
}
