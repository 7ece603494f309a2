/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth is not served here),
 * written from the app's calls: the base of the errors a failed sign-in Task holds.
 */
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {

    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    /** E.g. "ERROR_INVALID_VERIFICATION_CODE". */
    public String getErrorCode() {
        return errorCode;
    }
}
