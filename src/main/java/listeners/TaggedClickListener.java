/*
 * Wraps a ShortcutClickListener built once from kind and target, and forwards every click to it
 * unchanged.
 */
package listeners;

import android.view.View;

/**
 * The app's merged click listener {@link app.ui.callbacks.ShortcutClickListener} under the name
 * the settings screen uses (its default kind: the privacy link).
 */
public final class TaggedClickListener implements View.OnClickListener {
    private final app.ui.callbacks.ShortcutClickListener listener;

    public TaggedClickListener(int kind, Object target) {
        // The delegate picks the action from kind; nothing runs before or after the forwarded
        // click.
        this.listener = new app.ui.callbacks.ShortcutClickListener(kind, target);
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(view);
    }
}
