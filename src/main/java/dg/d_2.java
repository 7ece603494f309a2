/*
 * Lets code typed against d_2 accept any Kotlin Continuation. of either returns the completion
 * unchanged or wraps it in an adapter whose context and resumes go straight to the original.
 */
package dg;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/** Kotlin's Continuation under the name the app's coroutine bodies are written with. */
public interface d_2<T> extends Continuation<T> {

    /** The completion itself when it is a d_2, else a d_2 that hands each call on to it. */
    static <T> d_2<T> of(Continuation<?> given) {
        // Returning the same object avoids stacking adapters when a completion passes through of
        // more than once.
        if (given instanceof d_2) {
            return (d_2<T>) given;
        }
        // The cast is unchecked, so the result type T is not verified at runtime.
        Continuation<T> completion = (Continuation<T>) given;
        return new d_2<T>() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                completion.resumeWith(result);
            }
        };
    }
}
