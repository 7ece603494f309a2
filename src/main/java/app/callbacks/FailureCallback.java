/*
 * Adapts a Play services Task failure to RxJava by passing the exception to a stored emitter.
 */
package app.callbacks;

import com.google.android.gms.tasks.OnFailureListener;

import io.reactivex.rxjava3.core.SingleEmitter;

/**
 * Failure listener of a Task, by kind; kind 6 (the remote-config settings task of
 * BundleCursorHelper) hands the exception to the waiting Single.
 */
public final class FailureCallback implements OnFailureListener {
    public final int kind;
    public final Object target;

    public FailureCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * target must be a SingleEmitter or the cast throws. kind is not read here, and the waiting
     * Single ends with the exception.
     */
    @Override
    public final void onFailure(Exception exception) {
        ((SingleEmitter) target).onError(exception);
    }
}
