/*
 * Shares one compiled statement per SQL text among callers and compiles extra statements when it
 * is busy. acquire claims the cached statement with a compare-and-set on inUse, compiling it on
 * the first claim; otherwise it compiles a fresh statement for that caller alone. release frees
 * the cached statement only when that exact statement is passed back. Every path requires a
 * non-main thread, and compiling also requires that no suspending transaction is open.
 */
package db;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedStatement {
    public abstract String createSql();

    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public final DatabaseHelper database;

    public volatile p1.e_2 cachedStatement;

    public SharedStatement(DatabaseHelper database) {
        this.database = database;
    }

    // Hands out the cached statement when it is free, otherwise a freshly compiled one
    public final p1.e_2 acquire() {
        this.database.assertNotMainThread();
        if (inUse.compareAndSet(false, true)) {
            if (cachedStatement == null) {
                String sql = createSql();
                DatabaseHelper database = this.database;
                database.assertNotMainThread();
                database.assertNotSuspendingTransaction();
                p1.a_2 db = (p1.a_2) database.openHelper.D();
                cachedStatement = new p1.e_2(db.q.compileStatement(sql));
            }

            return cachedStatement;
        } else {
            String sql = createSql();
            DatabaseHelper database = this.database;
            database.assertNotMainThread();
            database.assertNotSuspendingTransaction();
            p1.a_2 db = (p1.a_2) database.openHelper.D();
            return new p1.e_2(db.q.compileStatement(sql));
        }
    }

    public final void release(p1.e_2 statement) {
        // A fresh statement from the busy path matches nothing here, so releasing it leaves inUse
        // unchanged.
        if (statement == this.cachedStatement) {
            inUse.set(false);
        }
    }
}
