/*
 * Zero-argument Kotlin callback that opens the emergency screen only when the session manager
 * holds a phone number that is also verified. In every other case it shows the fragment's
 * verification prompt.
 */
package app.callback;

import android.content.Intent;

import com.app.locator_official.ui.emergency.EmergencyActivity;
import com.app.locator_official.ui.home.fragments.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Opens the emergency screen, or asks for phone verification first. */
public final class OpenEmergencyAction extends Lambda implements Function0 {

    public final HomeFragment fragment;

    public OpenEmergencyAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Both checks must pass: an empty number shows the prompt even when the verified flag is
        // set, and && skips isPhoneVerified when the number is empty.
        if (fragment.getSessionManager().getPhoneNumber().length() != 0 && fragment.getSessionManager().isPhoneVerified()) {
            fragment.startActivity(new Intent(fragment.requireContext(), EmergencyActivity.class));
        } else {
            fragment.showPhoneVerificationPrompt();
        }
        return Unit.INSTANCE;
    }
}
