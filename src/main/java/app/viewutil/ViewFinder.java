package app.viewutil;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/** The view bindings' child lookup under the name the app's files call it by; hands on to {@link ViewBindings}. */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static <T extends View> T findChildById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
