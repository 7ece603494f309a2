/*
 * Adapts one SharedCallback, built from a kind and a target, to three interfaces: the LiveData
 * Observer and RxJava's Consumer and Function. Each method passes its value unchanged to the
 * matching SharedCallback method. What actually happens therefore depends on the kind given at
 * construction.
 */
package app.locator.callbacks;

import androidx.lifecycle.Observer;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import app.ui.listeners.SharedCallback;

/**
 * The app's merged callback SharedCallback under the name the profile screen observes with (kind
 * 4: the result of a profile photo upload), the number search fails with and the chat list is
 * mapped with.
 */
public final class DispatchingCallback implements Observer<Object>, Consumer<Object>, Function<Object, Object> {
    private final SharedCallback callback;

    public DispatchingCallback(int kind, Object target) {
        this.callback = new SharedCallback(kind, target);
    }

    @Override
    public final void onChanged(Object value) {
        callback.onChanged(value);
    }

    @Override
    public final void accept(Object value) {
        callback.accept(value);
    }

    @Override
    public final Object apply(Object value) throws Exception {
        return callback.apply(value);
    }
}
