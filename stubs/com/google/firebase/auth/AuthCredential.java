/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth is not served here),
 * written from the app's calls: the credential type signInWithCredential takes. Only phone
 * credentials exist here.
 */
package com.google.firebase.auth;

public abstract class AuthCredential {

    AuthCredential() {
    }
}
