package app.ui.callbacks;

/**
 * Single-method hook. injectFriendDetailsActivity carries no result, so implementers cannot tell
 * success from failure.
 */
public interface Callback {
    void injectFriendDetailsActivity();
}
