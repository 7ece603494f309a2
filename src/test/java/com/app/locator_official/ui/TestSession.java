/*
 * Test fixture that runs a local backend, talks to it as an outside client and puts the app into a
 * signed-in state. start must come first, since it publishes the backend URL through the
 * locator.server system property before any activity is built. stop shuts the backend down and
 * removes the property. register, befriend and call share one OkHttp client for REST calls. signIn
 * writes a register answer into the app's preferences, and await and settle step Robolectric's
 * main looper while real threads get time to run.
 */
package com.app.locator_official.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.api.model.LoginResponse;
import app.core2.UserPrefs;
import backend.BackendServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Test fixture: the backend replacement, users registered on it over HTTP, and the app's session
 * stored the way the app stores the register answer (token under "auth", then saveUserData).
 */
public final class TestSession {

    public final BackendServer server;
    private final OkHttpClient http = new OkHttpClient();

    private TestSession(BackendServer server) {
        this.server = server;
    }

    /** Starts the backend and points the app at it (before the first activity is built). */
    public static TestSession start() throws IOException {
        BackendServer server = BackendServer.start(0);
        System.setProperty("locator.server", server.url());
        return new TestSession(server);
    }

    public void stop() throws IOException {
        server.shutdown();
        System.clearProperty("locator.server");
    }

    /** POST auth/register; returns the answer (token, user, app_settings). */
    public JsonObject register(String name, String phone) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("fullname", name);
        body.addProperty("phone", phone);
        body.addProperty("device_id", "device-" + phone);
        return call("POST", "auth/register", null, body);
    }

    /** One REST call as another client (e.g. the friend) would make it. */
    public JsonObject call(String method, String path, String token, JsonObject body) throws IOException {
        // Paths are relative to /api/ on the backend, so "auth/register" becomes the backend URL
        // plus /api/auth/register.
        Request.Builder request = new Request.Builder().url(server.url() + "/api/" + path);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        // With a null body no method is set and the builder's default GET is used; every GET in
        // these tests passes null.
        if (body != null) {
            request.method(method, RequestBody.create(body.toString(), MediaType.get("application/json")));
        }
        // try-with-resources closes the response after its body is read; an answer that is not a
        // JSON object makes getAsJsonObject throw.
        try (Response response = http.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** a asks b (by phone), b approves: they are friends. */
    public void befriend(JsonObject a, JsonObject b) throws IOException {
        JsonObject ask = new JsonObject();
        ask.addProperty("phone", b.getAsJsonObject("user").get("phone").getAsString());
        call("POST", "user/friend", token(a), ask);
        // The request id is taken from b's first notification, so this relies on the friend
        // request being b's first notification, as with a freshly registered b.
        int request = call("GET", "user/notifications", token(b), null)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
        JsonObject approve = new JsonObject();
        approve.addProperty("friend_request", request);
        call("POST", "user/friend-approve", token(b), approve);
    }

    public static String token(JsonObject answer) {
        return answer.get("token").getAsString();
    }

    /** Stores the register answer as the app's signed-in user, as the register flow does. */
    public static UserPrefs signIn(JsonObject answer) {
        UserPrefs prefs = new UserPrefs(RuntimeEnvironment.getApplication());
        prefs.prefs.edit().putString("auth", token(answer)).apply();
        // Gson maps the whole register answer onto LoginResponse and ignores the fields it does
        // not declare.
        prefs.saveUserData(new Gson().fromJson(answer, LoginResponse.class));
        return prefs;
    }

    /** The premium flag the server holds for its first registered user. */
    public boolean premiumOnServer() {
        return server.state().getAsJsonArray("users").get(0).getAsJsonObject().get("premium").getAsBoolean();
    }

    /** Sets the premium flag ("tr-TR") as a finished purchase does: only tests set a purchase. */
    public static void setPremium() {
        new UserPrefs(RuntimeEnvironment.getApplication()).prefs.edit().putBoolean("tr-TR", true).apply();
    }

    /** Sends one chat text over the backend's websocket as the sender, and waits for "message success". */
    public void sendChatMessage(String token, int to, String text) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // A separate client socket to the backend's root URL, apart from the app's own connection;
        // only text frames mentioning message success are watched.
        WebSocket socket = http.newWebSocket(new Request.Builder().url(server.url()).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String message) {
                if (message.contains("message success")) {
                    done.countDown();
                }
            }
        });
        // The token is registered on this socket before the message is sent, and the backend
        // receives the two frames in that order.
        socket.send("{\"command\":\"register\",\"token\":\"" + token + "\"}");
        socket.send("{\"command\":\"message\",\"message\":\"" + text + "\",\"type\":1,\"to\":" + to + "}");
        // Waits up to 10 seconds of real time; the latch opens on the first matching frame.
        if (!done.await(10, TimeUnit.SECONDS)) {
            throw new AssertionError("chat message not stored");
        }
        // 1000 is the WebSocket normal-closure code.
        socket.close(1000, null);
    }

    /** Runs the main looper with time for the io threads, about half a second, for a test that waits for nothing to happen. */
    public static void settle() throws InterruptedException {
        // 10 rounds of 50 ms real sleep and 100 ms of looper time, so about 0.5 s real and 1 s of
        // main-looper time.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Runs the main looper (with time for the io threads) until the condition holds; bounded. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds, about 10 s of real sleep and 20 s of looper time; the condition is
        // checked once more after the last round, so a result that arrives in the final idle still
        // counts.
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return condition.getAsBoolean();
    }
}
