package com.app.locator_official.ui.home;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;

import app.api.model.LoginResponse;
import app.core2.UserPrefs;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Registers a user on the backend replacement and saves the answer as the app does (token "auth", then userData). */
public final class RegisteredUser {
    private RegisteredUser() {
    }

    public static LoginResponse register(String serverUrl, String name, String phone) throws Exception {
        LoginResponse login = post(serverUrl, name, phone);
        UserPrefs prefs = new UserPrefs(RuntimeEnvironment.getApplication());
        prefs.prefs.edit().putString("auth", login.getToken()).apply();
        prefs.saveUserData(login);
        return login;
    }

    /** Sets the premium flag ("tr-TR") as a finished purchase does: only tests set a purchase. */
    public static void setPremium() {
        new UserPrefs(RuntimeEnvironment.getApplication()).prefs.edit().putBoolean("tr-TR", true).apply();
    }

    /** A request to the backend with this token: JSON body for POST (null: GET); the answer as JSON. */
    public static com.google.gson.JsonObject call(String serverUrl, String token, String method, String path, String json) throws Exception {
        Request.Builder builder = new Request.Builder().url(serverUrl + "/api/" + path).header("Authorization", "Bearer " + token);
        if (json != null) builder.method(method, RequestBody.create(json, MediaType.get("application/json")));
        try (Response response = new OkHttpClient().newCall(builder.build()).execute()) {
            return com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Makes two registered users friends: the first asks, the second approves. */
    public static void makeFriends(String serverUrl, LoginResponse asker, LoginResponse approver) throws Exception {
        call(serverUrl, asker.getToken(), "POST", "user/friend", "{\"phone\":\"" + approver.getUser().getPhone() + "\"}");
        int request = call(serverUrl, approver.getToken(), "GET", "user/notifications", null)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsInt();
        call(serverUrl, approver.getToken(), "POST", "user/friend-approve", "{\"friend_request\":" + request + "}");
    }

    /** Sends one chat text over the backend's websocket, as the sender, and waits for "message success". */
    public static void sendChatMessage(String serverUrl, String token, int to, String text) throws Exception {
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        okhttp3.WebSocket socket = new OkHttpClient().newWebSocket(new Request.Builder().url(serverUrl).build(), new okhttp3.WebSocketListener() {
            @Override public void onMessage(okhttp3.WebSocket webSocket, String message) {
                if (message.contains("message success")) done.countDown();
            }
        });
        socket.send("{\"command\":\"register\",\"token\":\"" + token + "\"}");
        socket.send("{\"command\":\"message\",\"message\":\"" + text + "\",\"type\":1,\"to\":" + to + "}");
        if (!done.await(10, java.util.concurrent.TimeUnit.SECONDS)) throw new AssertionError("chat message not stored");
        socket.close(1000, null);
    }

    /** Registers on the backend only (another person), without touching the app's prefs. */
    public static LoginResponse post(String serverUrl, String name, String phone) throws Exception {
        String json = "{\"fullname\":\"" + name + "\",\"phone\":\"" + phone + "\",\"device_id\":\"dev-" + phone + "\"}";
        Request request = new Request.Builder().url(serverUrl + "/api/auth/register")
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), LoginResponse.class);
        }
    }
}
