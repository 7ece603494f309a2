/*
 * Passes every request through and returns the response unchanged. Nothing here inspects status
 * codes or bodies, so error handling is left to Retrofit and the callers.
 */
package network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The last interceptor: hands the server's answer back as it came. An error answer (HTTP 4xx with
 * {"status":"error","message":…}) reaches the callers as Retrofit's HttpException, whose body
 * errors.ErrorParser reads.
 */
public final class ResponseInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
