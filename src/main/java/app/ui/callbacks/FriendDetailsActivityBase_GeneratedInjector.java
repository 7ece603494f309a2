/*
 * Declares one hook that takes no activity, so calling it passes nothing to inject into.
 */
package app.ui.callbacks;

/**
 * Hilt injector of FriendDetailsActivity: FriendDetailsActivityInjector casts the activity
 * component to it. FriendDetailsActivity has no injected fields.
 */
public interface FriendDetailsActivityBase_GeneratedInjector {
    void injectFriendDetailsActivity();
}
