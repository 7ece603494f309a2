package ka;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** The view bindings' child lookup under the name the app's files call it by; hands on to {@link ViewBindings}. */
public final class a_2 {

    private a_2() {
    }

    public static <T extends View> T k(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
