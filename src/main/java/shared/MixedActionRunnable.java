package shared;

import android.location.Address;
import android.widget.TextView;

import java.util.List;



/**
 * Runs the task chosen by kind. The target and extra are cast to types that depend on the
 * kind.
 */
public final class MixedActionRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    public MixedActionRunnable(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                TextView textView = (TextView) this.target;
                List addresses = (List) this.extra;
                internal.Intrinsics.checkNotNullParameter(textView, "$this_apply");
                // Shows the first line of the first address. The extra must be a non-empty List of
                // Address, or this throws.
                textView.setText(((Address) addresses.get(0)).getAddressLine(0));
                return;
            }
        }
    }
}
