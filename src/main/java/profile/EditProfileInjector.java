/*
 * Declares the one method Hilt's activity component uses to fill the edit-profile screen's
 * injected fields.
 */
package profile;

import com.app.locator_official.ui.profile.EditProfileActivity;

/** Hilt injector of the edit-profile screen; the activity component implements it. */
public interface EditProfileInjector {
    void injectEditProfileActivity(EditProfileActivity editProfileActivity);
}
