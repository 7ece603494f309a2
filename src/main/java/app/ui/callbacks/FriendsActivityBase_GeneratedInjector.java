/*
 * The same single no-argument hook; the caller supplies no activity instance to it.
 */
package app.ui.callbacks;

/**
 * Hilt injector of FriendsActivity: FriendsActivityInjector casts the activity component to it.
 * FriendsActivity has no injected fields.
 */
public interface FriendsActivityBase_GeneratedInjector {
    void injectFriendsActivity();
}
