/*
 * Sits between bindings.EditProfileBinding and the full EditProfileBinding, passing only the name
 * input and save button up; the protected constructor lets only subclasses build it.
 */
package databinding;

import android.widget.EditText;

import com.google.android.material.button.MaterialButton;

/**
 * The edit-profile screen's views as the phone-verification result reads them (written by hand:
 * view binding is not generated here). The screen's binding is {@link EditProfileBinding}.
 */
public class ActivityEditProfileBinding extends bindings.EditProfileBinding {

    protected ActivityEditProfileBinding(EditText nameInput, MaterialButton saveButton) {
        super(nameInput, saveButton);
    }
}
