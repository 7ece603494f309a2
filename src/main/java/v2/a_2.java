package v2;

import java.util.ArrayList;

import app.websocket.ClientListener;
import app.websocket.WebSocketClient;

/** The app's WebSocketClient under its compiled name, as MultiCallback reads it: e is its listener list. */
public final class a_2 {
    public final ArrayList<ClientListener> e;

    public a_2(WebSocketClient client) {
        this.e = client.listeners;
    }
}
