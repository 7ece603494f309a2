/*
 * Component contract whose inject is called at most once, on the first attach of the messages
 * fragment base.
 */
package app.callback;

public interface MessagesInjector {
    void inject();
}
