/*
 * Opens the shared WebSocketClient in a background coroutine with the saved auth token, then
 * writes small JSON command frames for register, subscribe and message sends. Every send goes
 * through one private builder that puts "command" first and then the given key/value pairs.
 * connect must have opened the socket before the send methods can succeed. Each send method
 * returns the client's send result unchanged.
 */
package app.fallback;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import app.core2.UserPrefs;
import app.websocket.Command;
import app.websocket.ConnectToServerCoroutine;
import app.websocket.WebSocketClient;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The app's side of the chat socket ("WebSocket.kt"): connects the shared WebSocketClient with the
 * saved token and writes the commands of the chat (register, subscribe, message). The splash
 * screen uses it to connect, the chat screen to talk.
 */
public final class WebSocketTask {

    /** Value of the "control" header of the upgrade request. */
    public static final String CHANNEL = "chat";

    public final WebSocketClient client;
    public final UserPrefs prefs;

    public WebSocketTask(WebSocketClient client, UserPrefs prefs) {
        this.client = client;
        this.prefs = prefs;
    }

    /** Opens the socket in the background; the client tells its listeners when it is open. */
    public void connect() {
        // Each call creates a new IO scope and reads the token at that moment, so calling connect
        // twice launches two coroutines and nothing here cancels either.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new ConnectToServerCoroutine(client, prefs.getAuthToken(), CHANNEL, null));
    }

    /** Tells the server who this connection belongs to. */
    public boolean register() {
        return send(Command.REGISTER, "token", prefs.getAuthToken());
    }

    /** Subscribes to the chat with that user; the server answers "subscribe success" or "You are not friends". */
    public boolean joinChat(int userId) {
        return send(Command.SUBSCRIBE, "to", userId);
    }

    /** A text message to the subscribed user. */
    public boolean sendText(String text) {
        // Text frames carry the text under "message" with type 1, while sendLocation uses type 2
        // with "lat" and "long", so the two kinds share one command.
        return send(Command.SEND_MESSAGE, "message", text, "type", 1);
    }

    /** A location message to the subscribed user. */
    public boolean sendLocation(double latitude, double longitude) {
        return send(Command.SEND_MESSAGE, "type", 2, "lat", latitude, "long", longitude);
    }

    /** Writes {"command": …, key: value, …}; false (and onError to the listeners) when not connected. */
    private boolean send(Command command, Object... keysAndValues) {
        Map<String, Object> frame = new LinkedHashMap<>();
        frame.put("command", command.wireName);
        // The arguments are read two at a time: even indexes are keys cast to String, odd indexes
        // are their values. An odd-length array throws ArrayIndexOutOfBoundsException. For
        // example, joinChat(7) builds "command" plus "to" = 7.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            frame.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return client.send(new JSONObject(frame).toString());
    }
}
