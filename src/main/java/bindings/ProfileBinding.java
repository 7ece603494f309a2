/*
 * Holds four profile-screen views that a subclass hands to the protected constructor. Nothing is
 * looked up or checked here, and the fields never change once set, so callbacks always read the
 * views given at construction.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The profile screen's views as the profile callbacks read them (written by hand: view binding is
 * not generated here). The screen's binding is {@link databinding.ActivityProfileBinding}.
 */
public class ProfileBinding {
    /** The edit row's icon (icEditProfile). */
    public final ImageView infoStatusIcon;
    /** The edit row's title (tEditProfileTitle). */
    public final TextView editInfoText;
    /** The photo placeholder (icPersonAddPerson), shown while there is no photo. */
    public final View photoPlaceholder;
    /** The photo (ivPerson). */
    public final ImageView photoImage;

    protected ProfileBinding(ImageView infoStatusIcon, TextView editInfoText, View photoPlaceholder, ImageView photoImage) {
        this.infoStatusIcon = infoStatusIcon;
        this.editInfoText = editInfoText;
        this.photoPlaceholder = photoPlaceholder;
        this.photoImage = photoImage;
    }
}
