package app.locator.callbacks;

import androidx.lifecycle.Observer;

/**
 * The app's merged callback {@code s0.b_2} under the name the profile screen observes with (kind
 * 4: the result of a profile photo upload).
 */
public final class DispatchingCallback implements Observer<Object> {
    private final s0.b_2 callback;

    public DispatchingCallback(int kind, Object target) {
        this.callback = new s0.b_2(kind, target);
    }

    @Override
    public final void onChanged(Object value) {
        callback.onChanged(value);
    }
}
