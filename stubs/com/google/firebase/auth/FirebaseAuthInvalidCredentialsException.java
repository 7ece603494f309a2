/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth is not served here),
 * written from the app's calls: the error a sign-in Task fails with for a wrong code or an unknown
 * verification id, as the real SDK reports them.
 */
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {

    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
