/*
 * Holds the signed-in user's id and derives it from a stored login through of().
 */
package model;

import app.api.model.LoginResponse;

/**
 * The signed-in user as the profile screen's rows read it (ProfileViewModel.user): only the id,
 * which is null while nobody is signed in. The rows send a user without an id to registration.
 */
public final class User {
    private final Integer id;

    public User(Integer id) {
        this.id = id;
    }

    public final Integer getId() {
        return this.id;
    }

    /** The user of a stored login that holds a token, or null. */
    public static User of(LoginResponse login) {
        // Any missing piece gives null rather than a user: no login, no token or no user object. A
        // user object whose id is null still yields a User with a null id.
        if (login == null || login.getToken() == null || login.getUser() == null) {
            return null;
        }
        return new User(login.getUser().getId());
    }
}
