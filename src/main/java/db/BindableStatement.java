/*
 * Holds a SQL string and typed arguments to bind onto a program object, pooling instances by
 * capacity so their arrays are reused. obtain removes the smallest pooled statement whose capacity
 * is at least argCount, or makes a new one, and sets sql and argCount. Callers bind arguments by
 * 1-based index, and a replays those bindings onto the program. release puts the statement back in
 * a shared pool that is trimmed when it grows large, while close does nothing.
 */
package db;

import java.io.Closeable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class BindableStatement implements o1.d_2, Closeable {
    // Reusable statements keyed by their capacity
    public static final TreeMap<Integer, BindableStatement> POOL = new TreeMap<>();

    /**
     * Fixed at construction and used as the pool key; it can exceed argCount when a larger pooled
     * statement is reused.
     */
    public final int capacity;
    public final byte[][] blobArgs;
    public final String[] stringArgs;
    public final double[] doubleArgs;
    public final long[] longArgs;
    // Per index: 1 null, 2 long, 3 double, 4 string, 5 blob
    public final int[] bindTypes;
    public volatile String sql;
    /**
     * The number of indexes a replays, starting at 1; obtain sets it, and it never exceeds
     * capacity.
     */
    public int argCount;

    public static BindableStatement obtain(String sql, int argCount) {
        synchronized (POOL) {
            // ceilingEntry picks the smallest key that is at least argCount: with pooled
            // capacities 2 and 8, a request for 3 gets the capacity-8 statement.
            final Map.Entry<Integer, BindableStatement> entry = POOL.ceilingEntry(argCount);

            if (entry != null) {
                // Removing the entry means two callers never get the same instance. Since the keys
                // are capacities, the pool holds at most one statement per capacity.
                POOL.remove(entry.getKey());
                final BindableStatement statement = entry.getValue();
                statement.sql = sql;
                statement.argCount = argCount;
                return statement;
            }
        }

        final BindableStatement statement = new BindableStatement(argCount);
        statement.sql = sql;
        statement.argCount = argCount;
        return statement;
    }

    public final void release() {
        synchronized (POOL) {
            // put replaces any statement already pooled under the same capacity, and that
            // statement simply leaves the pool.
            POOL.put(capacity, this);

            // Past 15 entries, drop the largest ones until 10 remain
            if (POOL.size() > 15) {
                // Example: 16 entries gives count 6, so the six largest capacities are removed and
                // 10 remain.
                final int count = POOL.size() - 10;
                final Iterator<Integer> i = POOL.descendingKeySet().iterator();

                for (int x = 0; x < count; ++x) {
                    i.next();
                    i.remove();
                }
            }
        }
    }

    public BindableStatement(int capacity) {
        this.capacity = capacity;
        // The arrays have capacity + 1 slots, so 1-based indexes 1 to capacity fit and slot 0 is
        // never read by a.
        final int count = capacity + 1;

        bindTypes = new int[count];
        longArgs = new long[count];
        doubleArgs = new double[count];
        stringArgs = new String[count];
        blobArgs = new byte[count][];
    }

    @Override
    public final String c() {
        return sql;
    }

    @Override
    public final void a(final p1.d_2 program) {
        // Callers must bind every index from 1 to argCount after obtain, because types stay in
        // bindTypes across reuse. A type of 0 matches no case and is skipped. Note that c, h and a
        // take the value first and the index second, while d takes the index first.
        for (int i = 1; i <= argCount; ++i) {
            switch (bindTypes[i]) {
                case 1:
                    program.g(i);
                    break;

                case 2:
                    program.d(i, longArgs[i]);
                    break;

                case 3:
                    program.c(doubleArgs[i], i);
                    break;

                case 4:
                    program.h(stringArgs[i], i);
                    break;

                case 5:
                    program.a(blobArgs[i], i);
                    break;
            }
        }
    }

    @Override
    public final void close() {
    }

    /**
     * The index is 1-based; an index above capacity throws ArrayIndexOutOfBoundsException.
     */
    public final void bindLong(int index, long value) {
        bindTypes[index] = 2;
        longArgs[index] = value;
    }

    public final void bindNull(int index) {
        bindTypes[index] = 1;
    }

    public final void bindString(String value, int index) {
        bindTypes[index] = 4;
        stringArgs[index] = value;
    }
}
