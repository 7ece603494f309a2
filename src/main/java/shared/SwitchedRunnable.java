package shared;

import com.google.android.material.button.MaterialButton;


import app.premium.b0_2;

/**
 * One Runnable for two unrelated tasks, selected by kind. The type of the target must match the
 * kind, or the cast throws.
 */
public final class SwitchedRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MaterialButton button = (MaterialButton) this.target;
                internal.Intrinsics.checkNotNullParameter(button, "$this_apply");
                button.setEnabled(false);
                return;
            }
            case 1: {
                s3.a_2.a_3.a((b0_2) this.target, false);
                return;
            }
        }
    }
}
