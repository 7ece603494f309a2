/*
 * Lists failure kinds, each paired with a fixed message text kept in the public message field.
 * Several codes share the same text: ACCEPT_FRIEND_FAILED_REQUEST_NOT_FOUND and
 * REMOVE_FRIEND_FAILED2 both carry "friend error", so matching on the text alone cannot tell them
 * apart.
 */
package api;

public enum ErrorCode {
    AUTH_REGISTER_FAILED("user exist."),
    AUTH_REGISTER_DEVICE_ID_EXISTS("already taken error."),
    AUTH_LOGIN_FAILED("user not found"),
    ADDRESS_UPDATE_FAILED("Address error"),
    ADDRESS_DELETE_FAILED("User addresses error."),
    USER_ALREADY_DID_SCORE("user already have score error"),
    ADD_FRIEND_FAILED("users already friend or friend request is still waiting."),
    ACCEPT_FRIEND_FAILED("already approved."),
    ACCEPT_FRIEND_FAILED_REQUEST_NOT_FOUND("friend error"),
    THEY_ARE_NOT_FRIENDS("they are not friends."),
    REMOVE_FRIEND_FAILED2("friend error"),
    CHANGE_NOTIFICATIONS_FAILED("notification not found or they are not friends."),
    SERVER_USER_ERROR("user error"),
    QUERY_RESULT_USER_NOT_FOUND("user not found."),
    QUERY_RESULT_USER_FOUND("be premium."),
    SERVER_PARAMETER_ERROR("parameter error"),
    SERVER_UNKNOWN_ERROR("system error"),
    UNABLE_TO_CONNECT("Unable to Connect"),
    UNKNOWN_ERROR("Unknown Error");

    /**
     * Assigned once by the constructor for each constant.
     */
    public final String message;

    ErrorCode(String message) {
        this.message = message;
    }
}
