package shared;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.material.button.MaterialButton;

/**
 * Counterpart tasks chosen by kind. 0 re-enables the button, 1 calls A(false) on a
 * DashMediaSource, and any other value calls g() on a timepicker c_2 target.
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
                kg.i_2.f(button, "$this_apply");
                button.setEnabled(true);
                return;
            }
            case 1: {
                DashMediaSource mediaSource = (DashMediaSource) this.target;
                mediaSource.A(false);
                return;
            }
            default:
                ((com.google.android.material.timepicker.c_2) this.target).g();
        }
    }
}
