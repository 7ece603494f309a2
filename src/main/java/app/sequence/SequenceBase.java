/*
 * Adds nothing of its own; it only places Sequences under com.google.gson.internal.d_2.
 */
package app.sequence;

public class SequenceBase extends com.google.gson.internal.d_2 {
}
