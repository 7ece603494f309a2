/*
 * Inflates the emergency layout and resolves its close button, status icon and text, progress bar,
 * send button and message input once, for the screen to read as fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.app.locator_official.R;

/** View binding of layout activity_emergency (written by hand: view binding is not generated here). */
public final class EmergencyBinding {
    public final LinearLayout rootView;
    public final ImageView closeButton;
    public final ImageView statusIcon;
    public final TextView statusText;
    public final ProgressBar progressView;
    public final Button sendButton;
    public final EditText messageInput;

    /**
     * Lookups run in field order; the first missing id throws, so every field is non-null on a
     * returned binding.
     */
    private EmergencyBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.closeButton = find(rootView, R.id.closeButton);
        this.statusIcon = find(rootView, R.id.statusIcon);
        this.statusText = find(rootView, R.id.statusText);
        this.progressView = find(rootView, R.id.progressView);
        this.sendButton = find(rootView, R.id.sendButton);
        this.messageInput = find(rootView, R.id.messageInput);
    }

    public static EmergencyBinding inflate(LayoutInflater inflater) {
        // The private constructor leaves this as the only entry point; the root is inflated
        // detached and must be a LinearLayout.
        return new EmergencyBinding((LinearLayout) inflater.inflate(R.layout.activity_emergency, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A view whose type differs from its field's fails with a ClassCastException at the
     * assignment, since the type parameter is inferred from that field.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
