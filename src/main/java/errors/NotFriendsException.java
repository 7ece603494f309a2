/*
 * A checked exception whose message is always the same fixed server text.
 */
package errors;

/**
 * The socket server answered a chat subscribe with "You are not friends": the chat is shown
 * read-only.
 */
public final class NotFriendsException extends Exception {

    public NotFriendsException() {
        super("You are not friends");
    }
}
