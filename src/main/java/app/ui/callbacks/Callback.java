package app.ui.callbacks;

/**
 * Single-method completion hook. onDone carries no result, so implementers cannot tell success
 * from failure.
 */
public interface Callback {
    void onDone();
}
