/*
 * Keeps the registration screen's views as typed final fields, set once, so callers reach them
 * without repeated lookups. There are two ways to build it: a caller passes the ten views to the
 * constructor, or inflate builds the layout and resolves every field through find. Because find
 * throws on any id the layout lacks, a binding is never returned with a null field. getRoot
 * returns the top view that holds everything else.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.app.locator_official.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding of layout activity_register (written by hand: view binding is not generated here).
 * RegisterActivity looks the views up itself and calls the constructor; the photo views are read
 * as profileImage (id ivPerson) and addPhotoIcon (id icPersonAddPerson).
 */
public final class RegisterBinding {
    public final FrameLayout rootView;
    public final MaterialButton bRegister;
    public final TextView bSkip;
    public final MaterialCardView bTakePicture;
    public final EditText etNameInput;
    public final EditText etPhoneNumber;
    public final ImageView addPhotoIcon;
    public final ImageView ivCountyFlag;
    public final ImageView profileImage;
    public final TextView tphoneCountryCode;

    /**
     * Both photo parameters are ImageViews, so swapping the icPersonAddPerson and ivPerson
     * arguments still compiles but puts each view in the other's field.
     */
    public RegisterBinding(FrameLayout rootView, MaterialButton bRegister, TextView bSkip, MaterialCardView bTakePicture,
            EditText etNameInput, EditText etPhoneNumber, ImageView icPersonAddPerson, ImageView ivCountyFlag,
            ImageView ivPerson, TextView tphoneCountryCode) {
        this.rootView = rootView;
        this.bRegister = bRegister;
        this.bSkip = bSkip;
        this.bTakePicture = bTakePicture;
        this.etNameInput = etNameInput;
        this.etPhoneNumber = etPhoneNumber;
        this.addPhotoIcon = icPersonAddPerson;
        this.ivCountyFlag = ivCountyFlag;
        this.profileImage = ivPerson;
        this.tphoneCountryCode = tphoneCountryCode;
    }

    public static RegisterBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the root's own layout
        // attributes are not resolved against a parent. The cast throws ClassCastException if the
        // layout's root is not a FrameLayout.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.activity_register, null, false);
        // Arguments are evaluated left to right, so when several ids are missing, the first one in
        // this order is the one reported.
        return new RegisterBinding(root, find(root, R.id.bRegister), find(root, R.id.bSkip), find(root, R.id.bTakePicture),
                find(root, R.id.etNameInput), find(root, R.id.etPhoneNumber), find(root, R.id.icPersonAddPerson),
                find(root, R.id.ivCountyFlag), find(root, R.id.ivPerson), find(root, R.id.tphoneCountryCode));
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * T is inferred from the constructor parameter each call fills. A view of the wrong class
     * therefore fails with ClassCastException at the call site, not inside find.
     */
    private static <T extends android.view.View> T find(FrameLayout root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // Names the missing id in package:id/name form, so the crash shows which view the
            // layout lacks.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
