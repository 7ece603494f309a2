/*
 * Exposes the shared socket task and opens its connection. connect() is only a pass-through, so
 * the listeners already on the task hear the outcome.
 */
package repository;

import app.fallback.WebSocketTask;

/**
 * The chat socket as the splash start-up uses it (MultiCallback): the task's shared client, whose
 * listeners hear the connection, and connect().
 */
public final class SplashRepository {
    public final WebSocketTask webSocket;

    public SplashRepository(WebSocketTask webSocket) {
        this.webSocket = webSocket;
    }

    public void connect() {
        webSocket.connect();
    }
}
