/*
 * Holds the edit-location screen's views, all passed in already found, and forwards six of them to
 * EditLocationBinding so code written against either type reaches the same objects. Fields here
 * and in the parent are final and set once in the constructor.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of layout activity_edit_location, built by EditLocationActivity.kt from the views
 * it looks up (written by hand: view binding is not generated here). It is also the
 * EditLocationBinding the Java callers read, with the same views under their names.
 */
public final class ActivityEditLocationBinding extends EditLocationBinding {
    public final MaterialButton bAddAddress;
    public final ImageView bBack;
    public final TextInputEditText buildingNumberInput;
    public final TextInputLayout lAddress;
    public final TextInputLayout lBuildingNumber;
    public final TextInputLayout lCity;
    public final LinearLayout lDeleteAdress;
    public final TextInputLayout lDistrict;
    public final TextInputLayout lNeighbourhood;
    public final TextInputLayout lStreet;
    public final TextInputEditText tAdressInputInput;
    public final TextInputEditText tCityInput;
    public final TextInputEditText tDistrictInput;
    public final TextInputEditText tNeighbourhoodInput;
    public final TextInputEditText tStreetInput;

    public ActivityEditLocationBinding(FrameLayout root, MaterialButton bAddAddress, ImageView bBack, TextInputEditText buildingNumberInput,
                               TextInputLayout lAddress, TextInputLayout lBuildingNumber, TextInputLayout lCity, LinearLayout lDeleteAdress,
                               TextInputLayout lDistrict, TextInputLayout lNeighbourhood, TextInputLayout lStreet, TextInputEditText tAdressInputInput,
                               TextInputEditText tCityInput, TextInputEditText tDistrictInput, TextInputEditText tNeighbourhoodInput, TextInputEditText tStreetInput) {
        // The parent takes these positionally: the address-name input becomes etAddressTitle, and
        // city, district and street become etAddressLine1 to 3. The building number becomes
        // etAddressDescription. Swapping arguments here would make parent-typed callers read the
        // wrong field. The neighbourhood input and the layouts are not forwarded, so only this
        // type exposes them.
        super(root, bAddAddress, tAdressInputInput, tCityInput, tDistrictInput, tStreetInput, buildingNumberInput);
        // Same object as the inherited saveButton, so a listener set through either name acts on
        // one button.
        this.bAddAddress = bAddAddress;
        this.bBack = bBack;
        this.buildingNumberInput = buildingNumberInput;
        this.lAddress = lAddress;
        this.lBuildingNumber = lBuildingNumber;
        this.lCity = lCity;
        this.lDeleteAdress = lDeleteAdress;
        this.lDistrict = lDistrict;
        this.lNeighbourhood = lNeighbourhood;
        this.lStreet = lStreet;
        this.tAdressInputInput = tAdressInputInput;
        this.tCityInput = tCityInput;
        this.tDistrictInput = tDistrictInput;
        this.tNeighbourhoodInput = tNeighbourhoodInput;
        this.tStreetInput = tStreetInput;
    }
}
