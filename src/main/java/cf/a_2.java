package cf;

import android.content.Context;
import dagger.hilt.android.flags.FragmentGetContextFix;

/** Hilt's FragmentGetContextFix under the name the app's Hilt fragments call: a tells whether the fix is off. */
public final class a_2 {

    private a_2() {
    }

    public static boolean a(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
