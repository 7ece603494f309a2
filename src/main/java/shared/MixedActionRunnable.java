package shared;

import android.location.Address;
import android.widget.TextView;

import java.util.List;

import w8.u_2;

import x8.q_2;

/**
 * Runs one of four tasks chosen by kind. The target and extra are cast to types that depend on the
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
                kg.i_2.f(textView, "$this_apply");
                // Shows the first line of the first address. The extra must be a non-empty List of
                // Address, or this throws.
                textView.setText(((Address) addresses.get(0)).getAddressLine(0));
                return;
            }
            case 1: {
                b7.k_2.a_2 request = (b7.k_2.a_2) this.target;
                ((b7.k_2) this.extra).m(request.a, request.b);
                return;
            }
            case 2: {
                u_2 source = (u_2) this.target;
                u_2.a_2 listener = (u_2.a_2) this.extra;
                int value;
                // The field d is read while holding source.c. The listener is called after the
                // lock is released, so it never runs while holding it.
                synchronized (source.c) {
                    value = source.d;
                }
                listener.a(value);
                return;
            }
            default: {
                q_2.a_2 holder = (q_2.a_2) this.target;
                a7.e_2 item = (a7.e_2) this.extra;
                holder.getClass();
                // Only acquires and releases the item's monitor
                synchronized (item) {}
                // The owner's b is called only after the item's monitor has been released.
                q_2 owner = holder.b;
                owner.b(item);
                return;
            }
        }
    }
}
