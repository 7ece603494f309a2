/*
 * A delegating click listener: it builds one NavigationClickListener from the given kind and
 * target and forwards every click to it.
 */
package handlers;

import android.view.View;

/**
 * The app's merged click listener {@link app.callback.NavigationClickListener} under the name the
 * settings screen uses (kind 4: rate the app).
 */
public final class ActionClickHandler implements View.OnClickListener {
    private final app.callback.NavigationClickListener listener;

    public ActionClickHandler(int kind, Object target) {
        // kind and target are passed through unchanged; NavigationClickListener decides what each
        // kind does.
        this.listener = new app.callback.NavigationClickListener(kind, target);
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(view);
    }
}
