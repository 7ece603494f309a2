// Replacement of the app's backend, for running the app here: a small HTTP server on 127.0.0.1 that
// answers the app's REST API (api/ApiService, under /api/), serves uploaded profile photos at the
// path the app appends to its photo host, and takes the chat websocket (the upgrade on any path).
// Everything lives in memory (Store). Run it with: java backend.BackendServer (port: -Dbackend.port,
// default 8089); tests call BackendServer.start(port). The app reaches it when started with
// -Dlocator.server=http://127.0.0.1:<port>.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class BackendServer {

    private static final Pattern DISPOSITION_NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern DISPOSITION_FILE = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    private final MockWebServer server = new MockWebServer();
    private final Store store = new Store();
    private final List<ChatSocket> connections = new ArrayList<>();

    private BackendServer() {
    }

    /** Starts the server on 127.0.0.1 at this port (0: any free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer();
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return backend.answer(request);
            }
        });
        backend.server.start(InetAddress.getByName("127.0.0.1"), port);
        return backend;
    }

    /** The value for -Dlocator.server, e.g. http://127.0.0.1:8089. */
    public String url() {
        return "http://127.0.0.1:" + server.getPort();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** A copy of what the server holds: users, friendships, addresses, help_messages, chats, messages. */
    public JsonObject state() {
        return store.state();
    }

    public static void main(String[] args) throws Exception {
        BackendServer backend = start(Integer.getInteger("backend.port", 8089));
        System.out.println("backend listening on " + backend.url());
        Thread.currentThread().join();
    }

    private MockResponse answer(RecordedRequest request) {
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
            return new MockResponse().withWebSocketUpgrade(new ChatSocket(store, connections));
        }
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        try {
            if (path.startsWith("/api/")) {
                return json(200, api(request.getMethod() + " " + path.substring(5), request, url));
            }
            if ("GET".equals(request.getMethod())) {
                Store.User owner = store.photoOwner(path);
                if (owner != null) {
                    return new MockResponse().setHeader("Content-Type", owner.photoType).setBody(new Buffer().write(owner.photo));
                }
            }
            return json(404, error("not found"));
        } catch (Store.ApiError e) {
            return json(e.status, error(e.getMessage()));
        } catch (RuntimeException | IOException e) {
            return json(500, error("system error"));
        }
    }

    private JsonObject api(String route, RecordedRequest request, HttpUrl url) throws IOException {
        switch (route) {
            case "POST auth/register":
                return store.register(body(request));
            case "POST auth/login":
                return store.login(body(request));
            default:
                break;
        }
        if (!route.contains(" user/")) throw new Store.ApiError(404, "not found");
        Store.User me = store.userForToken(token(request));
        if (me == null) throw new Store.ApiError(401, "Unauthenticated.");
        switch (route) {
            case "GET user/profile":
                return store.profile(me);
            case "POST user/set-premium":
                return store.setPremium(me, body(request));
            case "POST user/update":
                return update(me, request);
            case "POST user/location":
                return store.saveLocation(me, body(request));
            case "GET user/location":
                return store.findLocation(me, url.queryParameter("phone"));
            case "POST user/friend":
                return store.addFriend(me, body(request));
            case "POST user/friend-reject":
                return store.rejectFriend(me, body(request));
            case "POST user/friend-approve":
                return store.approveFriend(me, body(request));
            case "POST user/friend-notification":
                return store.setFriendNotification(me, body(request));
            case "POST user/address":
                return store.addAddress(me, body(request));
            case "POST user/address-update":
                return store.updateAddress(me, body(request));
            case "POST user/address-delete":
                return store.deleteAddresses(me, body(request));
            case "POST user/help":
                return store.help(me, body(request));
            case "POST user/phone-update":
                return store.updatePhone(me, body(request));
            case "POST user/message-delete":
                return store.deleteChats(me, body(request));
            case "GET user/friends":
                return store.friendsList(me);
            case "GET user/addresses":
                return store.addressList(me);
            case "GET user/messages":
                return store.chatList(me);
            case "GET user/message-content":
                return store.chatContent(me, url.queryParameter("get"), url.queryParameter("messages_id"));
            case "GET user/notifications":
                return store.notifications(me);
            default:
                throw new Store.ApiError(404, "not found");
        }
    }

    /** The token of "Authorization: Bearer <token>". */
    private static String token(RecordedRequest request) {
        String header = request.getHeader("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
    }

    private static JsonObject body(RecordedRequest request) {
        try {
            JsonElement body = JsonParser.parseString(request.getBody().readUtf8());
            if (body.isJsonObject()) return body.getAsJsonObject();
        } catch (RuntimeException e) {
            // not JSON: a parameter error below
        }
        throw Store.error(Store.PARAMETER_ERROR);
    }

    /**
     * Multipart user/update. A part with a file name (the app's "profile_photo") is the photo; text
     * parts named "fullname" or "full_name", or without a name, are the full name; "phone" is the phone.
     */
    private JsonObject update(Store.User me, RecordedRequest request) throws IOException {
        MediaType type = MediaType.parse(String.valueOf(request.getHeader("Content-Type")));
        String boundary = type == null ? null : type.parameter("boundary");
        if (boundary == null) throw Store.error(Store.PARAMETER_ERROR);
        String fullName = null;
        String phone = null;
        byte[] photo = null;
        String photoType = null;
        try (MultipartReader reader = new MultipartReader(request.getBody(), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                Matcher name = DISPOSITION_NAME.matcher(disposition);
                String partName = name.find() ? name.group(1) : "";
                if (DISPOSITION_FILE.matcher(disposition).find() || partName.equals("profile_photo")) {
                    photo = part.body().readByteArray();
                    String contentType = part.headers().get("Content-Type");
                    photoType = contentType == null ? "image/jpeg" : contentType;
                } else if (partName.equals("phone")) {
                    phone = part.body().readUtf8();
                } else if (partName.isEmpty() || partName.equals("fullname") || partName.equals("full_name")) {
                    fullName = part.body().readUtf8();
                }
            }
        }
        return store.update(me, fullName, phone, photo, photoType);
    }

    private static JsonObject error(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("status", "error");
        json.addProperty("message", message);
        return json;
    }

    private static MockResponse json(int status, JsonObject body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString());
    }
}
