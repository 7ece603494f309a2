/*
 * Inflates activity_grant_location_permission and keeps its root and its single grant-permission
 * button. The constructor checks the button inline rather than through a helper, so construction
 * fails with a NullPointerException naming the id when the layout lacks it.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.app.locator_official.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout activity_grant_location_permission (written by hand: view binding is not
 * generated here).
 */
public final class GrantLocationPermissionBinding {
    public final LinearLayout rootView;
    public final MaterialButton bGrantPermission;

    private GrantLocationPermissionBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // The result is held in a local first so the final field is only assigned once the null
        // check has passed.
        MaterialButton grant = ViewBindings.findChildViewById(rootView, R.id.bGrantPermission);
        if (grant == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.bGrantPermission)));
        }
        this.bGrantPermission = grant;
    }

    public static GrantLocationPermissionBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root takes its LayoutParams from whatever container it
        // is later attached to. A root other than a LinearLayout throws ClassCastException here.
        return new GrantLocationPermissionBinding((LinearLayout) inflater.inflate(R.layout.activity_grant_location_permission, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
