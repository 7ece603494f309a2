/*
 * Gives the settings screen typed access to its five buttons and the premium card. inflate builds
 * the layout with no parent, resolves each field through find and passes them all to the
 * constructor. A missing id stops inflation with an exception that names it, so a half-filled
 * binding is never returned; getRoot returns the inflated top view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.app.locator_official.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout activity_settings (written by hand: view binding is not generated here).
 * The report-a-problem button is in the layout but not in the binding.
 */
public final class SettingsBinding {
    public final FrameLayout rootView;
    public final MaterialButton bEULA;
    public final MaterialButton bPrivacy;
    public final MaterialButton bRate;
    public final MaterialButton bReload;
    public final MaterialButton bSubscribe;
    public final CardView cvBecomePremium;

    public SettingsBinding(FrameLayout rootView, MaterialButton bEULA, MaterialButton bPrivacy, MaterialButton bRate, MaterialButton bReload, MaterialButton bSubscribe, CardView cvBecomePremium) {
        this.rootView = rootView;
        this.bEULA = bEULA;
        this.bPrivacy = bPrivacy;
        this.bRate = bRate;
        this.bReload = bReload;
        this.bSubscribe = bSubscribe;
        this.cvBecomePremium = cvBecomePremium;
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.activity_settings, null, false);
        return new SettingsBinding(root, find(root, R.id.bEULA), find(root, R.id.bPrivacy), find(root, R.id.bRate),
                find(root, R.id.bReload), find(root, R.id.bSubscribe), find(root, R.id.cvBecomePremium));
    }

    /**
     * Takes any View as root. ViewBindings searches the views below root, not root itself, and
     * returns null when nothing has the id.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The message carries the resource name of the id, so the crash says which view is
            // absent from activity_settings.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
