/*
 * Watches responses for a rejected session and triggers a restart, while still returning the
 * response to the caller.
 */
package network;

import android.content.Context;

import java.io.IOException;

import api.RestartAction;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Ends the session when the server no longer accepts it: on HTTP 401 to a request that carried the
 * stored token it runs the RestartAction, which clears the stored user and token and starts the app
 * again at the splash screen. A guest's request (no token) is not a session, and its 401 passes.
 */
public final class RestartInterceptor implements Interceptor {
    public final Context context;
    public final RestartAction restartAction;

    public RestartInterceptor(Context context, RestartAction restartAction) {
        this.context = context;
        this.restartAction = restartAction;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // The header is read from the request as it reached this interceptor, so the check sees
        // only a token added by an interceptor placed earlier in the chain.
        if (response.code() == 401 && chain.request().header("Authorization") != null) {
            restartAction.invoke();
        }
        // The 401 is still returned after the restart action runs, so the caller sees the failure
        // as well.
        return response;
    }
}
