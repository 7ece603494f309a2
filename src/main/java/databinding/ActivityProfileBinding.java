/*
 * Binds the profile screen: inflate resolves nine views from activity_profile and passes them to a
 * public constructor, which also hands four of them to ProfileBinding. Several fields are second
 * names for one view, so a change made through either name lands on the same object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.app.locator_official.R;
import com.google.android.material.card.MaterialCardView;

import bindings.ProfileBinding;

/**
 * View binding of layout activity_profile (written by hand: view binding is not generated here).
 * Some views are also read under a second name, given with each.
 */
public final class ActivityProfileBinding extends ProfileBinding {
    public final FrameLayout root;
    public final LinearLayout bSettings;
    public final MaterialCardView bTakePicture;
    public final ImageView icEditProfile;
    public final ImageView icPersonAddPerson;
    /** The same view as {@link #icPersonAddPerson}. */
    public final ImageView addPhotoIcon;
    public final ImageView ivPerson;
    /** The same view as {@link #ivPerson}. */
    public final ImageView profileImage;
    public final LinearLayout lEditInformaion;
    /** The same view as {@link #lEditInformaion}. */
    public final LinearLayout lEditInformation;
    public final LinearLayout lFriends;
    public final TextView tEditProfileTitle;

    public ActivityProfileBinding(FrameLayout root, LinearLayout bSettings, MaterialCardView bTakePicture, ImageView icEditProfile, ImageView icPersonAddPerson, ImageView ivPerson, LinearLayout lEditInformaion, LinearLayout lFriends, TextView tEditProfileTitle) {
        // ProfileBinding receives the edit icon, the title, the add-person icon and the person
        // image, in that order. Its parameters are positional, so reordering them here changes
        // what its callers see.
        super(icEditProfile, tEditProfileTitle, icPersonAddPerson, ivPerson);
        this.root = root;
        this.bSettings = bSettings;
        this.bTakePicture = bTakePicture;
        this.icEditProfile = icEditProfile;
        this.icPersonAddPerson = icPersonAddPerson;
        // Aliases copy the reference, not the view: setting a drawable on addPhotoIcon shows on
        // icPersonAddPerson too.
        this.addPhotoIcon = icPersonAddPerson;
        this.ivPerson = ivPerson;
        this.profileImage = ivPerson;
        this.lEditInformaion = lEditInformaion;
        this.lEditInformation = lEditInformaion;
        this.lFriends = lFriends;
        this.tEditProfileTitle = tEditProfileTitle;
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.activity_profile, null, false);
        // All find calls run as arguments before the constructor, so a missing id throws before
        // any binding object exists.
        return new ActivityProfileBinding(root,
                find(root, R.id.bSettings), find(root, R.id.bTakePicture), find(root, R.id.icEditProfile),
                find(root, R.id.icPersonAddPerson), find(root, R.id.ivPerson), find(root, R.id.lEditInformaion),
                find(root, R.id.lFriends), find(root, R.id.tEditProfileTitle));
    }

    /**
     * Returns the child with this id or throws a NullPointerException naming the resource; the
     * result type follows the constructor parameter it fills.
     */
    private static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    public FrameLayout getRoot() {
        return root;
    }
}
