/*
 * Writes two debug log lines per call, one before the request leaves and one once the answer
 * arrives.
 */
package network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Logs each request's method and URL and the answer's status code. */
public final class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d("LoggingInterceptor", "--> " + request.method() + " " + request.url());
        // If proceed throws an IOException, it propagates and the second line is never logged; the
        // response is returned untouched, with its body unread.
        Response response = chain.proceed(request);
        Log.d("LoggingInterceptor", "<-- " + response.code() + " " + request.url());
        return response;
    }
}
