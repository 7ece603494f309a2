/*
 * A delegating click listener: it builds one app.ui.callbacks.ActionClickListener from the given
 * kind and target and forwards every click to it.
 */
package listeners;

import android.view.View;

/**
 * The app's merged click listener {@link app.ui.callbacks.ActionClickListener} under the name the
 * settings screen uses (kind 3: the paywall).
 */
public final class ActionClickListener implements View.OnClickListener {
    private final app.ui.callbacks.ActionClickListener listener;

    public ActionClickListener(int kind, Object target) {
        // kind and target are passed through unchanged; the wrapped listener decides what each
        // kind does.
        this.listener = new app.ui.callbacks.ActionClickListener(kind, target);
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(view);
    }
}
