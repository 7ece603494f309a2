/*
 * Binds the edit-profile screen: inflate resolves twelve views from activity_edit_profile, and the
 * public constructor stores them. The constructor also forwards the name input and update button
 * up through ActivityEditProfileBinding. Three views carry two field names, so code written
 * against either name, or against the parent types, acts on the same object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.app.locator_official.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of layout activity_edit_profile (written by hand: view binding is not generated
 * here). Some views are also read under a second name, given with each.
 */
public final class EditProfileBinding extends ActivityEditProfileBinding {
    public final LinearLayout root;
    public final ImageView bBack;
    public final MaterialButton bUpdate;
    /** The same view as {@link #bUpdate}. */
    public final MaterialButton updateButton;
    public final EditText etNameInput;
    /** The same view as {@link #etNameInput}. */
    public final EditText fullNameEditText;
    public final EditText etPhoneNumber;
    public final ImageView icPersonAddPerson;
    /** The same view as {@link #icPersonAddPerson}. */
    public final ImageView photoPlaceholder;
    public final ImageView ivCountyFlag;
    public final ImageView ivPerson;
    /** The same view as {@link #ivPerson}. */
    public final ImageView profileImage;
    public final MaterialCardView profilePicture;
    public final TextView tPersonName;
    public final TextView tPhoneNumber;
    public final TextView tphoneCountryCode;

    public EditProfileBinding(LinearLayout root, ImageView bBack, MaterialButton bUpdate, EditText etNameInput, EditText etPhoneNumber, ImageView icPersonAddPerson, ImageView ivCountyFlag, ImageView ivPerson, MaterialCardView profilePicture, TextView tPersonName, TextView tPhoneNumber, TextView tphoneCountryCode) {
        // Only the name input and update button go to the parent, positionally; the phone, flag
        // and picture views are reachable only through this type.
        super(etNameInput, bUpdate);
        this.root = root;
        this.bBack = bBack;
        this.bUpdate = bUpdate;
        // An alias, not a second button: disabling updateButton also disables bUpdate, which is
        // the same object passed up as saveButton.
        this.updateButton = bUpdate;
        this.etNameInput = etNameInput;
        this.fullNameEditText = etNameInput;
        this.etPhoneNumber = etPhoneNumber;
        this.icPersonAddPerson = icPersonAddPerson;
        this.photoPlaceholder = icPersonAddPerson;
        this.ivCountyFlag = ivCountyFlag;
        this.ivPerson = ivPerson;
        this.profileImage = ivPerson;
        this.profilePicture = profilePicture;
        this.tPersonName = tPersonName;
        this.tPhoneNumber = tPhoneNumber;
        this.tphoneCountryCode = tphoneCountryCode;
    }

    public static EditProfileBinding inflate(LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_edit_profile, null, false);
        // The find calls run in argument order before the constructor, so the first missing id,
        // for example bUpdate, aborts with no binding built. Each result's type is fixed by the
        // parameter it fills.
        return new EditProfileBinding(root, find(root, R.id.bBack), find(root, R.id.bUpdate),
                find(root, R.id.etNameInput), find(root, R.id.etPhoneNumber), find(root, R.id.icPersonAddPerson),
                find(root, R.id.ivCountyFlag), find(root, R.id.ivPerson), find(root, R.id.profilePicture),
                find(root, R.id.tPersonName), find(root, R.id.tPhoneNumber), find(root, R.id.tphoneCountryCode));
    }

    /**
     * Wraps ViewBindings.findChildViewById, turning its null for a missing id into a
     * NullPointerException that names the resource.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
