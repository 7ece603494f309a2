/*
 * Click listener that picks its action by kind; only kind 1 does anything.
 */
package common;

import android.view.View;

import app.premium.PremiumBaseActivity;

/** Kind 1: a paywall's close button (the Slider's), which closes it cancelled. */
public final class SimpleClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public SimpleClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Any other kind ignores the click, and target is cast only when kind is 1.
        if (kind == 1) {
            ((PremiumBaseActivity) target).closeWithCancel();
        }
    }
}
