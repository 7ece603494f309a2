/*
 * Wraps another click listener: the constructor builds the delegate once from kind and target, and
 * every click is forwarded to it unchanged.
 */
package listeners;

import android.view.View;

/**
 * The app's merged click listener {@link app.ui.callbacks.ConfirmClickListener} under the name the
 * settings screen uses (its default kind: the terms link).
 */
public final class IndexedClickListener implements View.OnClickListener {
    private final app.ui.callbacks.ConfirmClickListener listener;

    public IndexedClickListener(int kind, Object target) {
        // The delegate picks the action from kind; this class adds no behaviour of its own.
        this.listener = new app.ui.callbacks.ConfirmClickListener(kind, target);
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(view);
    }
}
