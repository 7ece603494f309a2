package app.websocket;

/**
 * Commands of the socket server; wireName is the value of the "command" field.
 */
public enum Command {
    /**
     * Matched by exact wireName; SEND_MESSAGE arrives as "message", not as its constant name.
     */
    REGISTER("register"),
    SUBSCRIBE("subscribe"),
    PING("ping"),
    UNSUBSCRIBE("unsubscribe"),
    IS_ACTIVE("is_active"),
    SEND_MESSAGE("message");

    public final String wireName;

    Command(String name) {
        wireName = name;
    }
}
