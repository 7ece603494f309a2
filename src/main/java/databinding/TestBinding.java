/*
 * Binds the test screen's single buy button under a LinearLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.app.locator_official.R;
import com.google.android.material.button.MaterialButton;

/** View binding of layout activity_test (written by hand: view binding is not generated here). */
public final class TestBinding {
    public final LinearLayout rootView;
    public final MaterialButton bBuy;

    public TestBinding(LinearLayout rootView, MaterialButton bBuy) {
        this.rootView = rootView;
        this.bBuy = bBuy;
    }

    public static TestBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent; the cast throws ClassCastException if the root is not a
        // LinearLayout.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_test, null, false);
        // The lookup uses another binding's find, which must accept a LinearLayout root.
        return new TestBinding(root, PremiumTwoOption2Binding.find(root, R.id.bBuy));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
