/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth is not served here and
 * sends no SMS here), written from the app's calls: phone sign-in only. verifyPhoneNumber "sends"
 * a random 6-digit code by logging it (tag "FirebaseAuthStandIn"); signInWithCredential succeeds
 * only with that code for that verification id. State is kept in memory.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    static final String TAG = "FirebaseAuthStandIn";

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** A code sent for a phone number, under its verification id. */
    record Verification(String id, String phoneNumber, String code) {
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Verification> byId = new HashMap<>();
    private final Map<String, Verification> byPhoneNumber = new HashMap<>();

    FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** The real SDK localises the SMS text; the code is only logged here, so there is nothing to set. */
    public void useAppLanguage() {
    }

    /** Succeeds only with the code sent for the credential's verification id; the code is then used up. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Any other credential type throws ClassCastException here; the real SDK also accepts
        // email and provider credentials.
        PhoneAuthCredential phone = (PhoneAuthCredential) credential;
        synchronized (this) {
            Verification sent = phone.verificationId == null ? null : byId.get(phone.verificationId);
            if (sent == null) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID",
                        "The verification ID used to create the phone auth credential is invalid."));
            }
            if (!sent.code().equals(phone.smsCode)) {
                return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                        "The sms verification code used to create the phone auth credential is invalid. Please resend"
                                + " the verification code sms and be sure to use the verification code provided by the user."));
            }
            byId.remove(sent.id());
            byPhoneNumber.remove(sent.phoneNumber());
        }
        // The result carries no user and nothing is kept as signed in, unlike the real SDK's
        // getCurrentUser and AuthResult.getUser.
        return Tasks.forResult(new AuthResult() {
        });
    }

    /**
     * The code for the number: the pending one, or a new random one when none is pending or a
     * resend is forced (the old one then stops working).
     */
    synchronized Verification sendCode(String phoneNumber, boolean forceResend) {
        Verification pending = byPhoneNumber.get(phoneNumber);
        if (pending != null && !forceResend) {
            return pending;
        }
        if (pending != null) {
            byId.remove(pending.id());
        }
        // Codes here never expire; the real service ends a verification session after a time.
        Verification sent = new Verification(UUID.randomUUID().toString(), phoneNumber,
                String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000)));
        byId.put(sent.id(), sent);
        byPhoneNumber.put(phoneNumber, sent);
        return sent;
    }
}
