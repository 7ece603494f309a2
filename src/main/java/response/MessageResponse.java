package response;

/**
 * The chat message of a socket frame under the name WebSocketClient parses it with; the fields are
 * those of {@link payload.MessageResponse}, the name its listeners (ClientListener,
 * ChatSocketListener) take it by.
 */
public final class MessageResponse extends payload.MessageResponse {
}
