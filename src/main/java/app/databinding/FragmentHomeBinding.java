/*
 * Adds the phone-number EditText to the base home binding. The constructor passes the seven shared
 * views up unchanged and keeps only phoneInput itself.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/** fragment_home under the name MultiResultHandler reads (the phone input); see databinding.FragmentHomeBinding. */
public class FragmentHomeBinding extends binding.FragmentHomeBinding {
    public final EditText phoneInput;

    public FragmentHomeBinding(View searchLayout, View emptyLayout, View personLayout, TextView personName,
                               ImageView personPhoto, TextView batteryLevel, View chatButton, EditText phoneInput) {
        super(searchLayout, emptyLayout, personLayout, personName, personPhoto, batteryLevel, chatButton);
        // phoneInput is stored without a null check, so the caller must pass the inflated view or
        // readers will get null later.
        this.phoneInput = phoneInput;
    }
}
