/*
 * Closeable wrapper over an SQLiteProgram whose bind methods forward to the program, while close
 * releases it. The blob, double and string binders take the value first and the index second, but
 * the long and null binders take the index first. Each one reorders its arguments into the
 * platform's index-first call.
 */
package app.db;

import android.database.sqlite.SQLiteProgram;

import java.io.Closeable;

public class SqliteProgramWrapper implements Closeable {
    public final SQLiteProgram program;

    public SqliteProgramWrapper(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public final void close() {
        this.program.close();
    }

    /**
     * Parameter indexes are 1-based, as SQLiteProgram expects.
     */
    public final void bindBlob(byte[] value, int index) {
        this.program.bindBlob(index, value);
    }

    public final void bindDouble(double value, int index) {
        this.program.bindDouble(index, value);
    }

    public final void bindLong(int index, long value) {
        this.program.bindLong(index, value);
    }

    public final void bindNull(int index) {
        this.program.bindNull(index);
    }

    public final void bindString(String value, int index) {
        this.program.bindString(index, value);
    }
}
