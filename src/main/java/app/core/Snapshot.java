/*
 * Mutable record of an Info, an int state, and start and end times.
 */
package app.core;

public final class Snapshot {

    public Info info;

    public int state;

    public long startTime;
    public long endTime;
}
