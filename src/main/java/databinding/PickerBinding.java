/*
 * Binds activity_picker, a LinearLayout of five buttons. inflate creates the hierarchy and
 * resolves each button with the package-private PremiumTwoOption2Binding.find, so this class has
 * to stay in package databinding. The public constructor stores views unchecked for callers that
 * find them another way.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.app.locator_official.R;
import com.google.android.material.button.MaterialButton;

/** View binding of layout activity_picker (written by hand: view binding is not generated here). */
public final class PickerBinding {
    public final LinearLayout rootView;
    public final MaterialButton bDark;
    public final MaterialButton bSingleOption;
    public final MaterialButton bSlider;
    public final MaterialButton bTwoOption;
    public final MaterialButton bTwoOption2;

    public PickerBinding(LinearLayout rootView, MaterialButton bDark, MaterialButton bSingleOption,
            MaterialButton bSlider, MaterialButton bTwoOption, MaterialButton bTwoOption2) {
        this.rootView = rootView;
        this.bDark = bDark;
        this.bSingleOption = bSingleOption;
        this.bSlider = bSlider;
        this.bTwoOption = bTwoOption;
        this.bTwoOption2 = bTwoOption2;
    }

    public static PickerBinding inflate(LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_picker, null, false);
        // All five parameters are MaterialButton, so they are matched only by position: swapping
        // two ids compiles and silently binds the wrong button. Lookups run left to right, and the
        // first missing id aborts with a NullPointerException before the constructor runs.
        return new PickerBinding(root, PremiumTwoOption2Binding.find(root, R.id.bDark),
                PremiumTwoOption2Binding.find(root, R.id.bSingleOption), PremiumTwoOption2Binding.find(root, R.id.bSlider),
                PremiumTwoOption2Binding.find(root, R.id.bTwoOption), PremiumTwoOption2Binding.find(root, R.id.bTwoOption2));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
