/*
 * Calls the client's open handler directly with a socket the client has not stored. It then checks
 * that a send made by a listener in onConnected still reaches that socket. Both the socket and the
 * listener are dynamic proxies. The socket records every send argument, and the listener sends a
 * register command when told it is connected.
 */
package app.websocket;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.WebSocket;

import org.junit.Test;

/** Job 19: the chat socket's open handler. */
public class WebSocketClientTest {

    /** A socket that opens before the connect coroutine has stored it still carries what the listeners send on connect. */
    @Test
    public void listenersCanSendWhenTheSocketOpensBeforeItIsStored() {
        WebSocketClient client = new WebSocketClient();
        List<String> sent = new CopyOnWriteArrayList<>();
        WebSocket socket = (WebSocket) Proxy.newProxyInstance(WebSocket.class.getClassLoader(), new Class<?>[] {WebSocket.class},
                (proxy, method, args) -> method.getName().equals("send") ? sent.add(String.valueOf(args[0])) : null);
        client.listeners.add((ClientListener) Proxy.newProxyInstance(ClientListener.class.getClassLoader(), new Class<?>[] {ClientListener.class},
                (proxy, method, args) -> method.getName().equals("onConnected") ? client.send("{\"command\":\"register\"}") : null));

        client.new ConnectionListener().onOpen(socket, null);
        client.stopPingTimer();

        assertTrue(sent.contains("{\"command\":\"register\"}"));
    }
}
