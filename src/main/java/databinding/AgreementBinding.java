/*
 * Inflates the agreement layout and resolves its single accept button, failing at construction if
 * the button is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.app.locator_official.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout activity_agreement (written by hand: view binding is not generated here).
 */
public final class AgreementBinding {
    public final LinearLayout rootView;
    public final MaterialButton bAccept;

    private AgreementBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // One lookup, checked at once: a missing id becomes a NullPointerException naming the
        // resource, so bAccept is never null after construction.
        MaterialButton accept = ViewBindings.findChildViewById(rootView, R.id.bAccept);
        if (accept == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bAccept)));
        }
        this.bAccept = accept;
    }

    public static AgreementBinding inflate(LayoutInflater inflater) {
        // The cast requires a LinearLayout root element; the root stays detached until the caller
        // attaches it.
        return new AgreementBinding((LinearLayout) inflater.inflate(R.layout.activity_agreement, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
