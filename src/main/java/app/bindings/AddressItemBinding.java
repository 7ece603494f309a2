/*
 * Holds the views of one saved-address row, so the adapter looks them up once per row instead of
 * on every bind. The constructor only stores them, and getRoot returns the row's top view.
 */
package app.bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of layout list_item_my_adress (one saved place), built by AddressesAdapter from the
 * views it looks up (written by hand: view binding is not generated here).
 */
public final class AddressItemBinding {
    public final LinearLayout root;
    public final ImageView icPersonAddPerson;
    public final ImageView ivPerson;
    public final MaterialCardView profilePicture;
    public final TextView tAddressName;

    /**
     * Several parameters share the ImageView type, so passing them in the wrong order still
     * compiles but binds the wrong view; keep the caller's order in step.
     */
    public AddressItemBinding(LinearLayout root, ImageView icPersonAddPerson, ImageView ivPerson, MaterialCardView profilePicture, TextView tAddressName) {
        this.root = root;
        this.icPersonAddPerson = icPersonAddPerson;
        this.ivPerson = ivPerson;
        this.profilePicture = profilePicture;
        this.tAddressName = tAddressName;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
