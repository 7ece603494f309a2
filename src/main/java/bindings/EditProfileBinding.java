/*
 * Holds two edit-profile views passed in by a subclass. Nothing is looked up or checked here, so
 * the caller decides which views these are and whether they may be null.
 */
package bindings;

import android.widget.EditText;

import com.google.android.material.button.MaterialButton;

/**
 * The edit-profile screen's views as the update-result callback reads them (written by hand: view
 * binding is not generated here). The screen's binding is {@link databinding.EditProfileBinding}.
 */
public class EditProfileBinding {
    /** The name input (etNameInput). */
    public final EditText nameInput;
    /** The update button (bUpdate). */
    public final MaterialButton saveButton;

    protected EditProfileBinding(EditText nameInput, MaterialButton saveButton) {
        this.nameInput = nameInput;
        this.saveButton = saveButton;
    }
}
