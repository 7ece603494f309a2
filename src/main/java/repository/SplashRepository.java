package repository;

import app.fallback.WebSocketTask;

/**
 * The chat socket as the splash start-up uses it (MultiCallback): the shared client, whose
 * listeners hear the connection, and connect().
 */
public final class SplashRepository {
    public final WebSocketTask webSocket;
    public final v2.a_2 client;

    public SplashRepository(WebSocketTask webSocket) {
        this.webSocket = webSocket;
        this.client = new v2.a_2(webSocket.client);
    }

    public void connect() {
        webSocket.connect();
    }
}
