package repository;

import app.fallback.WebSocketTask;
import app.websocket.WebSocketClient;

/**
 * The chat socket as the splash start-up uses it (MultiCallback): the shared client, whose
 * listeners hear the connection, and connect().
 */
public final class SplashRepository {
    public final WebSocketTask webSocket;
    public final WebSocketClient client;

    public SplashRepository(WebSocketTask webSocket) {
        this.webSocket = webSocket;
        this.client = webSocket.client;
    }

    public void connect() {
        webSocket.connect();
    }
}
