/*
 * Holds the SMS code screen's views: six code inputs num1 to num6, the verify button, and the
 * title and error texts. The constructor takes the views in a fixed order. inflate builds the
 * layout with no parent and fills every field through find, which throws rather than return a
 * binding with a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.app.locator_official.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout activity_sms_verification (written by hand: view binding is not generated
 * here). SMSVerificationActivity looks the views up itself and calls the constructor.
 */
public final class SmsVerificationBinding {
    public final FrameLayout rootView;
    public final MaterialButton bVerify;
    public final EditText num1;
    public final EditText num2;
    public final EditText num3;
    public final EditText num4;
    public final EditText num5;
    public final EditText num6;
    public final TextView tError;
    public final TextView tTitle;

    /**
     * All six inputs are EditText and are assigned by position, so swapping two arguments compiles
     * but puts each input in the other's field.
     */
    public SmsVerificationBinding(FrameLayout rootView, MaterialButton bVerify, EditText num1, EditText num2, EditText num3,
            EditText num4, EditText num5, EditText num6, TextView tError, TextView tTitle) {
        this.rootView = rootView;
        this.bVerify = bVerify;
        this.num1 = num1;
        this.num2 = num2;
        this.num3 = num3;
        this.num4 = num4;
        this.num5 = num5;
        this.num6 = num6;
        this.tError = tError;
        this.tTitle = tTitle;
    }

    public static SmsVerificationBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException if the layout's root is not a FrameLayout.
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.activity_sms_verification, null, false);
        // Arguments are evaluated left to right, so the first missing id in this order is the one
        // reported.
        return new SmsVerificationBinding(root, find(root, R.id.bVerify), find(root, R.id.num1), find(root, R.id.num2),
                find(root, R.id.num3), find(root, R.id.num4), find(root, R.id.num5), find(root, R.id.num6),
                find(root, R.id.tError), find(root, R.id.tTitle));
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Searches the views below root, not root itself. T is inferred from the constructor parameter
     * each call fills.
     */
    private static <T extends View> T find(FrameLayout root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // The exception names the id by its resource name, which points straight at the view
            // missing from the layout.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
