/*
 * Statement subtype of the program wrapper: binding and closing come from the superclass, and
 * execution uses the typed SQLiteStatement kept alongside.
 */
package app.db;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends SqliteProgramWrapper {
    public final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }

    /**
     * Returns the number of rows changed by the UPDATE or DELETE.
     */
    public final int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }
}
