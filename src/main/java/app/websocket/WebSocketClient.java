/*
 * Keeps one socket connection to the server and passes its events to the registered listeners.
 * ConnectionListener sets the socket and the connected flag on open and starts a PingTask every
 * five seconds. It also parses each incoming JSON text into a Command that selects which listener
 * method runs. send refuses to write until open has set the flag, and closing or failure clear it
 * and stop the timer.
 */
package app.websocket;

import okhttp3.WebSocketListener;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import request.AuthRequest;
import payload.MessageResponse;

import okhttp3.Response;
import okhttp3.WebSocket;

/**
 * Client of the socket server: keeps the connection state, pings the server while
 * connected and hands every server command to the listeners.
 */
public final class WebSocketClient {

    /**
     * Each event goes to all listeners in insertion order.
     */
    public final ArrayList<ClientListener> listeners = new ArrayList<>();

    public int lastCommandId = -1;
    public boolean connected;
    public Timer pingTimer;
    public String bearerKey;
    /**
     * Set by the connect coroutine and again on open; send writes through it.
     */
    public WebSocket ws;

    public WebSocketClient() {}

    /**
     * While not connected, reports an Error to each listener and returns false; otherwise returns
     * whether OkHttp accepted the text for sending.
     */
    public boolean send(String text) {
        if( !connected ) {
            for( ClientListener clientListener : listeners )
                clientListener.onError(new Error("WARNING not connected to server yet.") );
            return false;
        }

        return ws.send(text);
    }

    public void stopPingTimer() {
        // Cancelling leaves the reference in place, and the next open replaces it.
        if( pingTimer != null )
            pingTimer.cancel();
    }

    public final class ConnectionListener extends WebSocketListener {
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            try {
                handleMessage(webSocket, text);
            } catch (JSONException e) {
                // Rethrows the checked JSONException unchecked, because the overridden onMessage
                // cannot declare it.
                throw sneakyThrow(e);
            }
        }

        public void handleMessage(WebSocket webSocket, String text) throws JSONException {
            // Raw text goes out before parsing, so listeners see it even when it is not valid
            // JSON.
            for( ClientListener clientListener : listeners)
                clientListener.onRawMessage( text );

            JSONObject json = new JSONObject(text);
            Command command = null;
            // A missing command field or an unknown value leaves command null, and then only the
            // raw callback fires.
            try {
                String targetStr = json.getString("command");
                for (Command cmd : Command.values()) {
                    if (Intrinsics.areEqual(cmd.wireName, targetStr)) {
                        command = cmd;
                        break;
                    }
                }
            }catch (Exception ignore) {}

            // Unlike command and to, a missing message field throws here and ends handling after
            // the raw callback.
            String message = json.getString("message");
            Objects.toString(command);

            Integer to = null;
            // to stays null when the field is absent or not an integer, and SEND_MESSAGE branches
            // on it.
            try{ to = json.getInt("to"); } catch (Exception ignore){}

            if( command != null ) {
                switch(command) {
                    case REGISTER:
                        for( ClientListener clientListener : listeners )
                            clientListener.onRegistered( message );
                        break;

                    case SUBSCRIBE:
                        for( ClientListener clientListener : listeners )
                            clientListener.onSubscribed( message );
                        break;

                    case UNSUBSCRIBE:
                        for( ClientListener clientListener : listeners )
                            clientListener.onUnsubscribed( message );
                        break;

                    case PING:
                        for( ClientListener clientListener : listeners )
                            clientListener.onPing( message );
                        break;

                    case IS_ACTIVE:
                        for( ClientListener clientListener : listeners )
                            clientListener.onActiveStatus( message );
                        break;

                    // For example, {"command":"message","message":"message success"} without to
                    // yields onSendResult(true); any other message text yields false.
                    case SEND_MESSAGE: {
                        for( ClientListener clientListener : listeners ) {
                            if( to == null ) {
                                // no "to" field: the server reports the result of our own send
                                clientListener.onSendResult(Intrinsics.areEqual(message, "message success"));
                            } else {
                                // The whole text, not just message, is parsed into a
                                // MessageResponse, once for each listener.
                                MessageResponse msg = (MessageResponse) new Gson().fromJson(text, MessageResponse.class);
                                clientListener.onDirectMessage(msg);
                            }
                        }

                        break;
                    }
                }
            }
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            // The socket can open before the connect coroutine has stored it, so the open one is kept here.
            ws = webSocket;
            // Set before listeners are notified, so a send made from onConnected goes through.
            connected = true;
            for (ClientListener clientListener : listeners)
                clientListener.onConnected();

            // Cancelling any earlier timer stops a reopen from running two ping loops.
            stopPingTimer();
            // send a ping every 5s.
            pingTimer = new Timer();
            // A delay of 0 sends the first ping at once, then one every 5000 ms.
            pingTimer.schedule(new PingTask(), 0, 5000);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.toString();

            // Cleared first, so sends from onDisconnected or a pending ping are refused.
            connected = false;
            for (ClientListener clientListener : listeners)
                clientListener.onDisconnected();

            stopPingTimer();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // Failure reports onError instead of onDisconnected, but clears the flag and stops
            // pinging the same way.
            connected = false;
            webSocket.toString();
            t.toString();
            Objects.toString(response);

            for (ClientListener clientListener : listeners)
                clientListener.onError(t);

            stopPingTimer();
        }
    }

    public final class PingTask extends TimerTask {
        @Override
        public void run() {
            // Each tick serializes an AuthRequest holding the current bearer key; while
            // disconnected, send turns it into an onError instead.
            send(new Gson().toJson(new AuthRequest(bearerKey)));
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without a throws clause, and the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
