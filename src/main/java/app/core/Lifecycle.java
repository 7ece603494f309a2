/*
 * Declares a two-method contract: a prepare call and a release call.
 */
package app.core;

public interface Lifecycle {

    void prepare();

    void release();
}
