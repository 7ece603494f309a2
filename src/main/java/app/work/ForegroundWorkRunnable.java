/*
 * Looks up one WorkSpecRecord by id and, if it exists and has constraints, records it on the
 * service while holding service.t: it is put into w under its id, added to x, and then x is passed
 * to y.b.
 */
package app.work;

import androidx.work.impl.WorkDatabase;

import workmodel.WorkSpecQueries;
import workmodel.WorkSpecQueriesImpl;
import workmodel.WorkSpecRecord;

public final class ForegroundWorkRunnable implements Runnable {
    public final androidx.work.impl.foreground.a_2 service;
    public final WorkDatabase database;
    public final String workSpecId;

    public ForegroundWorkRunnable(androidx.work.impl.foreground.a_2 parService,
            WorkDatabase parWorkDatabase, String parWorkSpecId) {
        service = parService;
        database = parWorkDatabase;
        workSpecId = parWorkSpecId;
    }

    @Override
    public final void run() {
        WorkSpecQueries workSpecDao = database.n();
        WorkSpecRecord workSpec = ((WorkSpecQueriesImpl) workSpecDao).getWorkSpec(workSpecId);
        // A missing spec, or one without constraints, is skipped and nothing is recorded.
        if (workSpec != null && workSpec.hasConstraints()) {
            // All three updates run under service.t, so y.b receives x with the new record already
            // added.
            synchronized (service.t) {
                service.w.put(workSpecId, workSpec);
                service.x.add(workSpec);
                androidx.work.impl.foreground.a_2 dispatcher = service;
                dispatcher.y.b(dispatcher.x);
            }
        }
    }
}
