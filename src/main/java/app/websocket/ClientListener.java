/*
 * Callbacks of a WebSocketClient. Each incoming text reaches onRawMessage first and then at most
 * one command-specific method, and connection changes and errors arrive through the rest.
 */
package app.websocket;

import payload.MessageResponse;

/**
 * Receives the connection events and server commands of a {@link WebSocketClient}.
 */
public interface ClientListener {
    void onConnected();
    void onDisconnected();
    void onError(Throwable throwable);
    void onRawMessage(String rawMessage);
    void onRegistered(String rawMessage);
    /**
     * True only when the server's reply text is exactly "message success".
     */
    void onSendResult(boolean success);
    void onSubscribed(String rawMessage);
    void onUnsubscribed(String rawMessage);
    void onDirectMessage(MessageResponse messageResponse);
    void onActiveStatus(String rawMessage);
    void onPing(String rawMessage);
}
