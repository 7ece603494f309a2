/*
 * Opens the socket connection as the body of a coroutine. It builds a request to the configured
 * server with the channel in a header, attaches a ConnectionListener bound to the given
 * WebSocketClient, and stores the new socket and the bearer key on that client. From then on,
 * connection events reach the client through that listener, and its pings read the stored key.
 */
package app.websocket;

import kotlin.ResultKt;
import fg.g_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.functions.Function2;

import internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

@DebugMetadata(c = "com.app.locator_official.data.network.websocket.WebSocket$connectToServer$1", f = "WebSocket.kt", l = {}, m = "invokeSuspend")
public final class ConnectToServerCoroutine extends fg.g_2 implements Function2<Object, Object, Object> {
    public final WebSocketClient client;
    // Copied onto the client after the socket is created, and each ping sends it.
    public final String bearerKey;
    public final String channel;

    @Override
    public Object h(Object result) {
        // Rethrows when the resumed result is a failure, so no connection is opened after a failed
        // step.
        ResultKt.throwOnFailure(result);
        WebSocketClient webSocketClient = client;
        OkHttpClient client = new OkHttpClient();
        // The address comes from the locator.server system property, falling back to the default,
        // and the channel travels in the control header.
        Request request = new Request.Builder().url(System.getProperty("locator.server", "wss://realtime.tracking.example")).header("control", channel).build();
        WebSocketClient.ConnectionListener listener = webSocketClient.new ConnectionListener();
        WebSocket webSocket = client.newWebSocket(request, listener);
        webSocketClient.ws = webSocket;
        this.client.bearerKey = bearerKey;
        new OkHttpClient().dispatcher().executorService().shutdown();
        return Unit.INSTANCE;
    }

    public ConnectToServerCoroutine(WebSocketClient webSocketClient, String bearerKey, String channel, Continuation<? super ConnectToServerCoroutine> continuation) {
        super(continuation);
        this.client = webSocketClient;
        this.bearerKey = bearerKey;
        this.channel = channel;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The input value is ignored: a fresh instance with the same client, key and channel is
        // bound to the new completion.
        return (Continuation) new ConnectToServerCoroutine(client, bearerKey, channel, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Runs h with Unit on the instance that a returns.
        return ((ConnectToServerCoroutine) (Object) a((CoroutineScope) scope, (dg.d_2) continuation)).h(Unit.INSTANCE);
    }
}
