/*
 * Firebase calls these during phone verification, and each handler writes straight into the SMS
 * activity's public fields or its UI.
 */
package smsverification;

import app.callback.DispatchHandler;

import com.app.locator_official.R;
import com.app.locator_official.ui.sms_verification.SMSVerificationActivity;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

/**
 * Phone-verification callbacks of the SMS screen: a sent code gives the verification id (used by
 * verify) and the resend token (used by "send again"); a code read automatically signs in the same
 * way verify does; a failure shows the error state.
 */
public final class VerificationCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
    public final SMSVerificationActivity activity;

    public VerificationCallbacks(SMSVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
        activity.verificationId = verificationId;
        // Each resend delivers a new id and token that overwrite the previous pair, so verify uses
        // the id of the latest code sent.
        activity.resendToken = token;
    }

    @Override
    public void onVerificationCompleted(PhoneAuthCredential credential) {
        // Completion goes to DispatchHandler with kind 5 and the activity. The code boxes are not
        // filled in on this path.
        activity.auth.signInWithCredential(credential).addOnCompleteListener(new DispatchHandler(5, activity));
    }

    @Override
    public void onVerificationFailed(FirebaseException exception) {
        // Index -1 with true are the failure arguments, unlike the per-box focus calls, which pass
        // a box index and false.
        activity.updateDigitStyles(-1, false, true);
        activity.setStatus(activity.getString(R.string.dogrulama_kodu_girin), true);
    }
}
