package shared;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.material.button.MaterialButton;

import g5.s_2;

import app.premium.b0_2;

/**
 * One Runnable for four unrelated tasks, selected by kind. The type of the target must match the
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
                kg.i_2.f(button, "$this_apply");
                button.setEnabled(false);
                return;
            }
            case 1: {
                s3.a_2.a_3.a((b0_2) this.target, false);
                return;
            }
            case 2: {
                s_2 reason = (s_2) this.target;
                // The call is skipped when z5.a_2.b returns true for g5.j_2. Any throwable from
                // the call goes to z5.a_2.a instead of propagating.
                if (z5.a_2.b(g5.j_2.class)) {
                    return;
                }

                try {
                    kg.i_2.f(reason, "$reason");
                    g5.j_2.d(reason);
                } catch (Throwable throwable) {
                    z5.a_2.a(g5.j_2.class, throwable);
                }

                return;
            }
            // Any kind other than 0, 1 or 2 expects a DashMediaSource.
            default: {
                DashMediaSource mediaSource = (DashMediaSource) this.target;
                mediaSource.B();
                return;
            }
        }
    }
}
