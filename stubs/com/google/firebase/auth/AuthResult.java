/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth is not served here),
 * written from the app's calls: the result type of signInWithCredential's Task (the app reads
 * nothing from it).
 */
package com.google.firebase.auth;

public interface AuthResult {
}
