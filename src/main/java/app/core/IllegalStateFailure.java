/*
 * IllegalStateException subtype with no added state and only the default constructor.
 */
package app.core;

public final class IllegalStateFailure extends IllegalStateException {
}
