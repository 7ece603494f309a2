/*
 * Thin adapter over an Android SQLiteDatabase that forwards each call unchanged to the held db.
 * Transactions follow the platform order: beginTransaction, then setTransactionSuccessful, then
 * endTransaction, which commits only if the success call came first. Both query overloads end in
 * rawQueryWithFactory.
 */
package app.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class SqliteDatabaseWrapper implements o1.b_2 {
    /**
     * Shared zero-length array, so raw queries pass no selection arguments and no new array is
     * made per call.
     */
    public static final String[] EMPTY_ARGS = new String[0];
    public final SQLiteDatabase db;

    public SqliteDatabaseWrapper(SQLiteDatabase db) {
        this.db = db;
    }

    public final void beginTransaction() {
        this.db.beginTransaction();
    }

    public final void endTransaction() {
        this.db.endTransaction();
    }

    @Override
    public final void close() {
        this.db.close();
    }

    public final void execSQL(String sql) {
        this.db.execSQL(sql);
    }

    public final String getPath() {
        return this.db.getPath();
    }

    public final Cursor query(String query) {
        // Wraps the string in an o1.a_2 with null as its second argument and reuses the
        // query(o1.d_2) path.
        return query(new o1.a_2(query, null));
    }

    public final void setTransactionSuccessful() {
        this.db.setTransactionSuccessful();
    }

    public final Cursor query(o1.d_2 query) {
        // The cursor factory is built from the same query object; the null last argument means no
        // edit table.
        return this.db.rawQueryWithFactory(new SqliteCursorFactory(query), query.c(), EMPTY_ARGS, null);
    }
}
