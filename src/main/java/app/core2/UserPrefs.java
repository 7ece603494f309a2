package app.core2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.api.model.LoginResponse;

import internal.Intrinsics;

/**
 * Stores the auth token and user data in shared preferences.
 */
public final class UserPrefs {
    /**
     * Private "Prefs" file holding the auth token, user JSON and locale flag.
     */
    public final SharedPreferences prefs;

    /** The same SharedPreferences as {@link #prefs}, under the names other callers read. */
    public final SharedPreferences preferences;
    public final SharedPreferences sharedPreferences;

    public UserPrefs(Application application) {
        SharedPreferences prefs = application.getSharedPreferences(
                "Prefs", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "context.getSharedPrefere…es(\"Prefs\", MODE_PRIVATE)");
        this.prefs = prefs;
        this.preferences = prefs;
        this.sharedPreferences = prefs;
    }

    /** The same as {@link #getAuthToken()}. */
    public final String getToken() {
        return getAuthToken();
    }

    /** The same as {@link #getUserData()}. */
    public final LoginResponse getLoginResponse() {
        return getUserData();
    }

    /** The same as {@link #saveUserData(LoginResponse)}. */
    public final void saveLoginResponse(LoginResponse loginResponse) {
        saveUserData(loginResponse);
    }

    /**
     * The "tr-TR" flag is the premium flag: the splash writes the billing state into it and a
     * finished purchase sets it (see {@link #isTurkishLocale()}).
     */
    public final boolean isPremium() {
        return isTurkishLocale();
    }

    /*
     * The names the app's callers use for the session: registered (and with it verified, since
     * registering goes through SMS verification) means a stored token; the phone number is the
     * stored user's. Premium is the separate "tr-TR" flag above.
     */

    /** The stored user's phone number, or an empty string before registering. */
    public final String getPhoneNumber() {
        LoginResponse loginResponse = getUserData();
        String phone = loginResponse != null && loginResponse.getUser() != null ? loginResponse.getUser().getPhone() : null;
        return phone != null ? phone : "";
    }

    /** Registering verifies the phone by SMS, so a stored token means a verified phone. */
    public final boolean isPhoneVerified() {
        return isRegistered();
    }

    /** A token is stored once the user has registered or logged in. */
    public final boolean isRegistered() {
        return getAuthToken().length() != 0;
    }

    /** The session is active while a token is stored. */
    public final boolean isActive() {
        return isRegistered();
    }

    /** The premium flag, as {@link #isPremium()}; without it the paywall opens instead. */
    public final boolean hasAccess() {
        return isPremium();
    }

    public final String getAuthToken() {
        // Returns an empty string when no token was saved.
        String token = prefs.getString("auth", "");
        Intrinsics.checkNotNull(token);
        return token;
    }

    public final LoginResponse getUserData() {
        LoginResponse loginResponse;
        try {
            Gson gson = new Gson();
            String json = prefs.getString("userData", "");
            Intrinsics.checkNotNull(json);
            loginResponse = (LoginResponse) gson.fromJson(json, LoginResponse.class);
        } catch (Exception e) {
            // Any failure while reading or parsing gives null, not an exception.
            loginResponse = null;
        }
        return loginResponse;
    }

    public final boolean isTurkishLocale() {
        // False when the key was never written.
        return prefs.getBoolean("tr-TR", false);
    }

    public final void saveUserData(LoginResponse loginResponse) {
        // apply() writes in the background, so a read right afterwards sees the new value, but the
        // disk write may not have finished.
        prefs.edit().putString("userData", new Gson().toJson(loginResponse)).apply();
    }
}
