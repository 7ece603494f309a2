/*
 * Base holder exposing the edit-location root, save button and five text inputs under generic
 * names, filled once by a subclass constructor.
 */
package databinding;

import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * The edit-location views under the names the Java callers use (save button and address fields).
 * ActivityEditLocationBinding, the binding EditLocationActivity.kt builds, extends this and fills
 * these fields with its own views: saveButton is bAddAddress, etAddressTitle the name,
 * etAddressLine1..3 city, district and street, etAddressDescription the building number.
 */
public class EditLocationBinding {
    /**
     * Typed FrameLayout, so the root a subclass passes must be a FrameLayout.
     */
    public final FrameLayout root;
    public final MaterialButton saveButton;
    public final TextInputEditText etAddressTitle;
    public final TextInputEditText etAddressLine1;
    public final TextInputEditText etAddressLine2;
    public final TextInputEditText etAddressLine3;
    public final TextInputEditText etAddressDescription;

    /**
     * Protected, and the class is not final, so instances exist only through subclasses such as
     * ActivityEditLocationBinding; every field is final and set only here.
     */
    protected EditLocationBinding(FrameLayout root, MaterialButton saveButton, TextInputEditText etAddressTitle, TextInputEditText etAddressLine1, TextInputEditText etAddressLine2, TextInputEditText etAddressLine3, TextInputEditText etAddressDescription) {
        this.root = root;
        this.saveButton = saveButton;
        this.etAddressTitle = etAddressTitle;
        this.etAddressLine1 = etAddressLine1;
        this.etAddressLine2 = etAddressLine2;
        this.etAddressLine3 = etAddressLine3;
        this.etAddressDescription = etAddressDescription;
    }

    public FrameLayout getRoot() {
        return root;
    }
}
