/*
 * Declares one hook method that takes no arguments and returns nothing.
 */
package app.ui.callbacks;

public interface Refreshable {
    void injectFriendsActivity();
}
