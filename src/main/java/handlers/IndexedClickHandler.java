/*
 * A delegating click listener: it builds one app.callback.ActionClickListener from the given kind
 * and target and forwards every click to it.
 */
package handlers;

import android.view.View;

/**
 * The app's merged click listener {@link app.callback.ActionClickListener} under the name the
 * settings screen uses (its default kind: restore purchases).
 */
public final class IndexedClickHandler implements View.OnClickListener {
    private final app.callback.ActionClickListener listener;

    public IndexedClickHandler(int kind, Object target) {
        // kind and target are passed through unchanged; the wrapped listener decides what each
        // kind does.
        this.listener = new app.callback.ActionClickListener(kind, target);
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(view);
    }
}
