/*
 * Final concrete subclass of ActionBase that declares no members of its own.
 */
package app.core;

public final class BaseAction extends ActionBase {}
