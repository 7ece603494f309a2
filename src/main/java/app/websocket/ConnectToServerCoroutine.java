package app.websocket;

import ag.j_2;

import fg.e_2;
import fg.g_2;

import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ThreadPoolExecutor;

import jg.p_2;

import kg.i_2;

import sg.a0_2;

import xg.m_2;
import xg.u_2;
import xg.v_2;
import xg.w_2;

@e_2(c = "com.app.locator_official.data.network.websocket.WebSocket$connectToServer$1", f = "WebSocket.kt", l = {}, m = "invokeSuspend")
public final class ConnectToServerCoroutine extends g_2 implements p_2 {
    public final WebSocketClient client;
    public final String bearerKey;
    public final String channel;

    // Builds the socket, starts the upgrade call asynchronously, then stores the socket and key on
    // the client.
    @Override
    public Object h(Object result) {
        ah.b_2.o(result);
        WebSocketClient webSocketClient = client;
        u_2 client = new u_2();
        w_2 request = new w_2.a_2().f("wss://realtime.tracking.example").c("control", channel).b();
        WebSocketClient.ConnectionListener listener = webSocketClient.new ConnectionListener();
        Random random = new Random();
        jh.d_2 webSocket = new jh.d_2(ah.e_2.h, request, listener, random, client.Q, client.R);
        // A caller-set Sec-WebSocket-Extensions header fails the socket with a ProtocolException,
        // because the upgrade sets its own value below.
        if (webSocket.r.d.d("Sec-WebSocket-Extensions") != null) {
            webSocket.i(new ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), null);
        } else {
            // copy the client, restrict it to the web socket protocols and start the upgrade request
            u_2.a_2 builder = new u_2.a_2();
            builder.a = client.q;
            builder.b = client.r;
            ArrayList interceptors = builder.c;
            bg.g_2.D(client.s, interceptors);
            ArrayList networkInterceptors = builder.d;
            bg.g_2.D(client.t, networkInterceptors);
            builder.e = client.u;
            builder.f = client.v;
            builder.g = client.w;
            builder.h = client.x;
            builder.i = client.y;
            builder.j = client.z;
            builder.k = client.A;
            builder.l = client.B;
            builder.m = client.C;
            builder.n = client.D;
            builder.o = client.E;
            builder.p = client.F;
            builder.q = client.G;
            builder.r = client.H;
            builder.s = client.I;
            builder.t = client.J;
            builder.u = client.K;
            builder.v = client.L;
            builder.w = client.M;
            builder.x = client.N;
            builder.y = client.O;
            builder.z = client.P;
            builder.A = client.Q;
            builder.B = client.R;
            builder.C = client.S;
            m_2 eventListener = m_2.a;
            i_2.f(eventListener, "eventListener");
            // Every call of the copied client reports to m_2.a.
            builder.e = new yg.a_2(eventListener);
            List<v_2> protocols = jh.d_2.x;
            i_2.f(protocols, "protocols");

            // Rules on the copy, checked in order: h2 prior knowledge or HTTP/1.1 must be present,
            // h2 prior knowledge must stand alone, HTTP/1.0 and null are rejected. Any breach
            // throws IllegalArgumentException.
            List list = bg.i_2.N(protocols);
            v_2 h2PriorKnowledge = v_2.H2_PRIOR_KNOWLEDGE;
            if (!list.contains(h2PriorKnowledge) && !list.contains(v_2.HTTP_1_1)) {
                throw new IllegalArgumentException(("protocols must contain h2_prior_knowledge or http/1.1: " + list).toString());
            }
            if (list.contains(h2PriorKnowledge) && list.size() > 1) {
                throw new IllegalArgumentException(("protocols containing h2_prior_knowledge cannot use other protocols: " + list).toString());
            }
            if (!(!list.contains(v_2.HTTP_1_0))) {
                throw new IllegalArgumentException(("protocols must not contain http/1.0: " + list).toString());
            }
            if (!(!list.contains(null))) {
                throw new IllegalArgumentException("protocols must not contain null".toString());
            }
            // SPDY_3 is dropped from the copy and is never checked against the rules.
            list.remove(v_2.SPDY_3);
            if (!i_2.a(list, builder.s)) {
                builder.C = null;
            }
            List protocolsList = Collections.unmodifiableList(list);
            i_2.e(protocolsList, "Collections.unmodifiableList(protocolsCopy)");
            builder.s = protocolsList;
            u_2 client2 = new u_2(builder);
            w_2 request2 = webSocket.r;
            request2.getClass();
            w_2.a_2 requestBuilder = new w_2.a_2(request2);
            // Upgrade handshake headers; version 13 is the only value the request sends, and the
            // key comes from the socket.
            requestBuilder.c("Upgrade", "websocket");
            requestBuilder.c("Connection", "Upgrade");
            requestBuilder.c("Sec-WebSocket-Key", webSocket.a);
            requestBuilder.c("Sec-WebSocket-Version", "13");
            requestBuilder.c("Sec-WebSocket-Extensions", "permessage-deflate");
            w_2 request3 = requestBuilder.b();
            bh.e_2 call = new bh.e_2(client2, request3, true);
            webSocket.b = call;
            call.S(new jh.e_2(webSocket, request3));
        }
        // Assigned even when the header check failed; send still refuses until the open handler
        // sets connected.
        webSocketClient.ws = webSocket;
        // PingTask reads this key on every tick.
        this.client.bearerKey = bearerKey;
        ((ThreadPoolExecutor) new u_2().q.b()).shutdown();
        return j_2.a;
    }

    public ConnectToServerCoroutine(WebSocketClient webSocketClient, String bearerKey, String channel, dg.d_2<? super ConnectToServerCoroutine> continuation) {
        super(continuation);
        this.client = webSocketClient;
        this.bearerKey = bearerKey;
        this.channel = channel;
    }

    @Override
    public dg.d_2<j_2> a(Object value, dg.d_2<?> completion) {
        // Returns a fresh instance with the same client, key and channel and the new completion.
        return (dg.d_2<j_2>) (dg.d_2) new ConnectToServerCoroutine(client, bearerKey, channel, (dg.d_2) completion);
    }

    @Override
    public Object f(Object scope, Object continuation) {
        // Builds a fresh instance and runs it at once with the unit result.
        return ((ConnectToServerCoroutine) (Object) a((a0_2) scope, (dg.d_2) continuation)).h(j_2.a);
    }
}
