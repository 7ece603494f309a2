/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth is not served here and
 * sends no SMS here), written from the app's calls: phone verification. The code is "sent" by
 * logging it (android.util.Log, tag "FirebaseAuthStandIn", with the phone number), and
 * onCodeSent is then called on the main thread.
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.firebase.FirebaseException;

public class PhoneAuthProvider {

    PhoneAuthProvider() {
    }

    /**
     * Sends the number's pending code again, or a new code when none is pending or the options
     * carry a resend token.
     */
    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        // The number's format is not checked, so onVerificationFailed is never called here; the
        // real SDK reports bad numbers and quotas through it.
        FirebaseAuth.Verification sent = options.auth.sendCode(options.phoneNumber, options.forceResendingToken != null);
        Log.i(FirebaseAuth.TAG, "SMS verification code " + sent.code() + " sent to " + sent.phoneNumber()
                + " (verification id " + sent.id() + ")");
        OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        new Handler(Looper.getMainLooper()).post(() -> callbacks.onCodeSent(sent.id(), new ForceResendingToken()));
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** Passed back through PhoneAuthOptions.Builder.setForceResendingToken to get a new code. */
    public static class ForceResendingToken {

        ForceResendingToken() {
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        /** Never called here: there is no SMS to read automatically. */
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);

        /**
         * The real class also has onCodeAutoRetrievalTimeOut, which is absent here.
         */
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }
}
