package app.core2;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import app.api.model.LoginResponse;

import checks.NullChecks;

/**
 * Stores the auth token and user data in shared preferences.
 */
public final class UserPrefs {
    /**
     * Private "Prefs" file holding the auth token, user JSON and locale flag.
     */
    public final SharedPreferences prefs;

    public UserPrefs(Application application) {
        SharedPreferences prefs = application.getSharedPreferences(
                "Prefs", Context.MODE_PRIVATE);
        NullChecks.checkExpressionNotNull(prefs, "context.getSharedPrefere…es(\"Prefs\", MODE_PRIVATE)");
        this.prefs = prefs;
    }

    public final String getAuthToken() {
        // Returns an empty string when no token was saved.
        String str = prefs.getString("auth", "");
        NullChecks.checkNotNull(str);
        return str;
    }

    public final LoginResponse getUserData() {
        LoginResponse loginResponse;
        try {
            Gson gson = new Gson();
            String str = prefs.getString("userData", "");
            NullChecks.checkNotNull(str);
            loginResponse = (LoginResponse) gson.fromJson(str, LoginResponse.class);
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
