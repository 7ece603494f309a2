/*
 * Runs one task picked by kind. For kind 0, the target is cast to MaterialButton, so another type
 * throws ClassCastException, and the button is enabled. Every other kind returns without doing
 * anything.
 */
package shared;

import com.google.android.material.button.MaterialButton;

/**
 * Counterpart task chosen by kind: 0 re-enables the button.
 */
public final class ToggleRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ToggleRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MaterialButton button = (MaterialButton) this.target;
                internal.Intrinsics.checkNotNullParameter(button, "$this_apply");
                button.setEnabled(true);
                return;
            }
        }
    }
}
