// Replacement of the app's backend, for running the app here: one chat websocket connection
// (the app's wss://realtime.tracking.example). Frames are JSON objects with a "command"
// (register, subscribe, unsubscribe, is_active, ping, message); every answer carries "command" and
// "message", as app/websocket/WebSocketClient reads them. A message delivered to its recipient also
// carries "to"; the sender's own answer does not.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

final class ChatSocket extends WebSocketListener {

    static final String NOT_FRIENDS = "You are not friends";
    static final String SUCCESS = "message success";

    private final Store store;
    /** Every open connection of the server, shared; guarded by the store. */
    private final List<ChatSocket> connections;
    private WebSocket socket;
    /** The user named by the register frame's token. */
    private Store.User user;
    /** The user whose chat this connection subscribed to. */
    private Integer partnerId;

    ChatSocket(Store store, List<ChatSocket> connections) {
        this.store = store;
        this.connections = connections;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        synchronized (store) {
            socket = webSocket;
            connections.add(this);
        }
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        JsonObject frame;
        try {
            frame = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        String command = Store.text(frame, "command");
        if (command == null) return;
        synchronized (store) {
            try {
                answer(command, frame);
            } catch (Store.ApiError e) {
                reply(command, e.getMessage());
            }
        }
    }

    private void answer(String command, JsonObject frame) {
        switch (command) {
            case "register": {
                user = store.userForToken(Store.text(frame, "token"));
                reply(command, user == null ? Store.USER_ERROR : "register success");
                break;
            }
            case "subscribe": {
                Integer other = target(frame);
                if (user == null || other == null) {
                    reply(command, Store.USER_ERROR);
                } else if (!store.friends(user.id, other)) {
                    reply(command, NOT_FRIENDS);
                } else {
                    partnerId = other;
                    reply(command, "subscribe success");
                }
                break;
            }
            case "unsubscribe": {
                partnerId = null;
                reply(command, "unsubscribe success");
                break;
            }
            case "is_active": {
                Integer other = target(frame);
                boolean active = false;
                for (ChatSocket connection : connections) {
                    if (other != null && connection.user != null && connection.user.id == other) active = true;
                }
                reply(command, String.valueOf(active));
                break;
            }
            case "ping": {
                reply(command, "pong");
                break;
            }
            case "message": {
                send(frame);
                break;
            }
            default:
                break;
        }
    }

    /** Stores the message and hands it to the recipient's connections that are in the sender's chat. */
    private void send(JsonObject frame) {
        Integer to = target(frame);
        if (to == null) to = partnerId;
        if (user == null || to == null) {
            reply("message", Store.USER_ERROR);
            return;
        }
        String type = Store.text(frame, "type");
        int messageType = type == null ? 1 : Store.parseInt(type);
        String body = Store.text(frame, "message");
        Double lat = decimal(frame, "lat");
        Double lng = decimal(frame, "long");
        if (messageType == 1 ? body == null || body.isBlank() : lat == null || lng == null) {
            reply("message", Store.PARAMETER_ERROR);
            return;
        }
        Store.Message message = store.addMessage(user, to, body, messageType, lat, lng);
        if (message == null) {
            reply("message", NOT_FRIENDS);
            return;
        }
        JsonObject delivered = store.messageJson(message);
        delivered.addProperty("command", "message");
        delivered.addProperty("message", message.body);
        delivered.addProperty("to", to);
        for (ChatSocket connection : connections) {
            if (connection.user != null && connection.user.id == to
                    && connection.partnerId != null && connection.partnerId == user.id) {
                connection.socket.send(delivered.toString());
            }
        }
        reply("message", SUCCESS);
    }

    private void reply(String command, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("command", command);
        json.addProperty("message", message);
        socket.send(json.toString());
    }

    /** The user id in "to", or null. */
    private static Integer target(JsonObject frame) {
        String to = Store.text(frame, "to");
        try {
            return to == null ? null : Store.parseInt(to);
        } catch (Store.ApiError e) {
            return null;
        }
    }

    private static Double decimal(JsonObject frame, String key) {
        JsonElement value = frame.get(key);
        try {
            return value == null || !value.isJsonPrimitive() ? null : Double.valueOf(value.getAsString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        webSocket.close(1000, null);
        close();
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        close();
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        close();
    }

    private void close() {
        synchronized (store) {
            connections.remove(this);
        }
    }
}
