/*
 * Lets Single.fromCallable wrap a login response that is already in hand, so RegisterUserFunction
 * can zip it with two other Singles.
 */
package app.register;

import app.api.model.LoginResponse;

import java.util.concurrent.Callable;

// Callable that hands back an already available login response.
public final class UserCallable implements Callable<Object> {
    public final LoginResponse user;

    public UserCallable(LoginResponse user) {
        this.user = user;
    }

    @Override
    public final Object call() {
        return user;
    }
}
