/*
 * Declares the method through which Hilt's activity component fills the profile screen's injected
 * fields.
 */
package profile;

import com.app.locator_official.ui.profile.ProfileActivity;

/** Hilt injector of the profile screen; the activity component implements it. */
public interface ProfileInjector {
    void injectProfileActivity(ProfileActivity profileActivity);
}
