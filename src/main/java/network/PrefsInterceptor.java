/*
 * Adds the bearer token from the preferences to outgoing requests. The token is read again on
 * every call, so a new login takes effect at once.
 */
package network;

import java.io.IOException;

import app.core2.UserPrefs;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the stored session token ("auth" in the prefs, saved at register/login) with every request
 * as {@code Authorization: Bearer <token>}; before registration there is none and nothing is added.
 */
public final class PrefsInterceptor implements Interceptor {
    public final UserPrefs prefs;

    public PrefsInterceptor(UserPrefs prefs) {
        this.prefs = prefs;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = prefs.getAuthToken();
        // With an empty token the original request goes on unchanged.
        if (!token.isEmpty()) {
            // header() replaces any Authorization header the request already had rather than
            // adding a second one.
            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
        }
        return chain.proceed(request);
    }
}
