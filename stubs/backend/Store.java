// Replacement of the app's backend (https://backend.example/api/, the chat websocket and the photo
// hosts), for running the app here: the in-memory data and the work of every endpoint.
// JSON names follow the app's request classes (app/request/*) and response models (app/api/model/*);
// error texts are those of api/ErrorCode, which the app maps back to codes by message.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Store {

    // Error texts, exactly as in api/ErrorCode.
    static final String USER_EXIST = "user exist.";
    static final String DEVICE_TAKEN = "already taken error.";
    static final String LOGIN_FAILED = "user not found";
    static final String ADDRESS_ERROR = "Address error";
    static final String ADDRESSES_ERROR = "User addresses error.";
    static final String ALREADY_FRIEND = "users already friend or friend request is still waiting.";
    static final String ALREADY_APPROVED = "already approved.";
    static final String FRIEND_ERROR = "friend error";
    static final String NOT_FRIENDS = "they are not friends.";
    static final String NOTIFICATION_ERROR = "notification not found or they are not friends.";
    static final String USER_ERROR = "user error";
    static final String USER_NOT_FOUND = "user not found.";
    static final String PARAMETER_ERROR = "parameter error";

    private static final DateTimeFormatter DATE =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC);

    /** An answer the app reads as an error: HTTP status and the message of the JSON body. */
    static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class User {
        int id;
        String fullName, phone, deviceId, lang, country, onesignalId;
        boolean premium;
        String buyDate;
        String photoPath, photoType;
        byte[] photo;
        Location location;
        String createdAt, updatedAt;
    }

    static final class Location {
        int id;
        String lat, lng;
        int battery;
        long time;
        String createdAt, updatedAt;
    }

    /** A friend request: userId asked friendId; status 0 waiting, 1 approved. */
    static final class Friendship {
        int id, userId, friendId, status;
        int userNotification = 1, friendNotification = 1;
        String createdAt, updatedAt;
    }

    static final class Address {
        int id, userId;
        String name, lat, lng, city, district, street, buildingNumber;
        String createdAt, updatedAt;
    }

    static final class Help {
        int id, userId;
        String lat, lng, address, message;
        String createdAt;
    }

    static final class Chat {
        int id, user1, user2;
        String createdAt, updatedAt;
    }

    static final class Message {
        int id, chatId, userId, type, seen;
        String body;
        Double lat, lng;
        long time;
        String createdAt, updatedAt;
    }

    private int nextId = 1;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final List<Friendship> friendships = new ArrayList<>();
    private final List<Address> addresses = new ArrayList<>();
    private final List<Help> helps = new ArrayList<>();
    private final List<Chat> chats = new ArrayList<>();
    private final List<Message> messages = new ArrayList<>();

    // ---- auth

    synchronized JsonObject register(JsonObject body) {
        String fullName = required(body, "fullname");
        String phone = required(body, "phone");
        String deviceId = required(body, "device_id");
        if (userByPhone(phone) != null) throw error(USER_EXIST);
        for (User other : users.values()) {
            if (deviceId.equals(other.deviceId)) throw error(DEVICE_TAKEN);
        }
        User user = new User();
        user.id = nextId++;
        user.fullName = fullName;
        user.phone = phone;
        user.deviceId = deviceId;
        user.lang = optional(body, "lang");
        user.country = optional(body, "country");
        user.onesignalId = optional(body, "onesignal_id");
        user.createdAt = user.updatedAt = now();
        users.put(user.id, user);
        return login(user, "register success");
    }

    synchronized JsonObject login(JsonObject body) {
        User user = userByPhone(required(body, "phone"));
        if (user == null) throw error(LOGIN_FAILED);
        return login(user, "login success");
    }

    private JsonObject login(User user, String message) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.id);
        JsonObject result = ok(message);
        result.addProperty("token", token);
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("full_name", user.fullName);
        json.addProperty("phone", user.phone);
        json.addProperty("device_id", user.deviceId);
        json.addProperty("lang", user.lang);
        json.addProperty("country", user.country);
        json.addProperty("onesignal_id", user.onesignalId);
        result.add("user", json);
        JsonObject settings = new JsonObject();
        settings.addProperty("premium_show", user.premium ? 0 : 1);
        result.add("app_settings", settings);
        return result;
    }

    /** The user a token was given to, or null. */
    synchronized User userForToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    // ---- profile

    synchronized JsonObject profile(User me) {
        JsonObject json = new JsonObject();
        json.addProperty("id", me.id);
        json.addProperty("full_name", me.fullName);
        json.addProperty("phone", me.phone);
        json.addProperty("profile_photo", me.photoPath);
        JsonObject result = ok("profile");
        result.add("user", json);
        return result;
    }

    synchronized JsonObject setPremium(User me, JsonObject body) {
        String premium = required(body, "premium");
        me.premium = premium.equals("true") || premium.equals("1");
        me.buyDate = text(body, "buy_date");
        me.updatedAt = now();
        return ok("premium updated");
    }

    /** Multipart user/update: any of a new name, phone and photo. */
    synchronized JsonObject update(User me, String fullName, String phone, byte[] photo, String photoType) {
        if (fullName == null && phone == null && photo == null) throw error(PARAMETER_ERROR);
        if (phone != null) changePhone(me, phone);
        if (fullName != null) me.fullName = fullName;
        if (photo != null) {
            me.photo = photo;
            me.photoType = photoType;
            me.photoPath = "/photos/" + me.id + "/" + nextId++;
        }
        me.updatedAt = now();
        return ok("user updated");
    }

    synchronized JsonObject updatePhone(User me, JsonObject body) {
        changePhone(me, required(body, "phone"));
        me.updatedAt = now();
        return ok("phone updated");
    }

    private void changePhone(User me, String phone) {
        User owner = userByPhone(phone);
        if (owner != null && owner != me) throw error(USER_EXIST);
        me.phone = phone;
    }

    /** The user whose photo is served at this path, or null. */
    synchronized User photoOwner(String path) {
        for (User user : users.values()) {
            if (path.equals(user.photoPath)) return user;
        }
        return null;
    }

    // ---- location

    synchronized JsonObject saveLocation(User me, JsonObject body) {
        String lat = required(body, "lat");
        String lng = required(body, "long");
        int battery = number(body, "battery");
        if (me.location == null) {
            me.location = new Location();
            me.location.id = nextId++;
            me.location.createdAt = now();
        }
        me.location.lat = lat;
        me.location.lng = lng;
        me.location.battery = battery;
        me.location.time = System.currentTimeMillis();
        me.location.updatedAt = now();
        return ok("location updated");
    }

    synchronized JsonObject findLocation(User me, String phone) {
        if (phone == null || phone.isEmpty()) throw error(PARAMETER_ERROR);
        User other = userByPhone(phone);
        if (other == null) throw error(USER_NOT_FOUND);
        if (other != me && !friends(me.id, other.id)) throw error(NOT_FRIENDS);
        if (other.location == null) throw error(USER_ERROR);
        Location location = other.location;
        JsonObject data = new JsonObject();
        data.addProperty("id", location.id);
        data.addProperty("user_id", other.id);
        data.addProperty("lat", location.lat);
        data.addProperty("long", location.lng);
        data.addProperty("battery", location.battery);
        data.addProperty("datetime", String.valueOf(location.time / 1000));
        data.addProperty("created_at", location.createdAt);
        data.addProperty("updated_at", location.updatedAt);
        JsonObject user = person(other);
        user.addProperty("country", other.country);
        user.addProperty("lang", other.lang);
        JsonObject result = ok("location");
        result.add("data", data);
        result.add("user", user);
        return result;
    }

    // ---- friends

    synchronized JsonObject addFriend(User me, JsonObject body) {
        User other = userByPhone(required(body, "phone"));
        if (other == null) throw error(USER_NOT_FOUND);
        if (other == me) throw error(USER_ERROR);
        if (friendship(me.id, other.id) != null) throw error(ALREADY_FRIEND);
        Friendship friendship = new Friendship();
        friendship.id = nextId++;
        friendship.userId = me.id;
        friendship.friendId = other.id;
        friendship.createdAt = friendship.updatedAt = now();
        friendships.add(friendship);
        return ok("friend request sent");
    }

    /** friend_request is the id of a request sent to me. */
    synchronized JsonObject approveFriend(User me, JsonObject body) {
        int id = number(body, "friend_request");
        for (Friendship friendship : friendships) {
            if (friendship.id == id && friendship.friendId == me.id) {
                if (friendship.status == 1) throw error(ALREADY_APPROVED);
                friendship.status = 1;
                friendship.updatedAt = now();
                return ok("friend request approved");
            }
        }
        throw error(FRIEND_ERROR);
    }

    /** friend_request is the other user's id (FriendRemover sends the friend's id): ends the request or friendship. */
    synchronized JsonObject rejectFriend(User me, JsonObject body) {
        Friendship friendship = friendship(me.id, number(body, "friend_request"));
        if (friendship == null) throw error(FRIEND_ERROR);
        friendships.remove(friendship);
        return ok("friend removed");
    }

    /** user_change is the friend's user id; notification "0" or "1" is my flag for that friend. */
    synchronized JsonObject setFriendNotification(User me, JsonObject body) {
        Friendship friendship = friendship(me.id, number(body, "user_change"));
        int notification = number(body, "notification");
        if (friendship == null || friendship.status != 1) throw error(NOTIFICATION_ERROR);
        if (friendship.userId == me.id) {
            friendship.userNotification = notification;
        } else {
            friendship.friendNotification = notification;
        }
        friendship.updatedAt = now();
        return ok("notification updated");
    }

    synchronized JsonObject friendsList(User me) {
        JsonArray data = new JsonArray();
        for (Friendship friendship : friendships) {
            if (friendship.status == 1 && (friendship.userId == me.id || friendship.friendId == me.id)) {
                data.add(friendshipJson(me, friendship));
            }
        }
        JsonObject result = ok("friends");
        result.add("data", data);
        return result;
    }

    /** Requests sent to me (waiting or approved) and my requests that were approved, newest first. */
    synchronized JsonObject notifications(User me) {
        List<Friendship> rows = new ArrayList<>();
        for (Friendship friendship : friendships) {
            if (friendship.friendId == me.id || (friendship.userId == me.id && friendship.status == 1)) {
                rows.add(friendship);
            }
        }
        rows.sort(Comparator.comparing((Friendship f) -> f.updatedAt).thenComparing(f -> f.id).reversed());
        JsonArray data = new JsonArray();
        for (Friendship friendship : rows) data.add(friendshipJson(me, friendship));
        JsonObject result = ok("notifications");
        result.add("data", data);
        return result;
    }

    /** The row with only the other person: "user" when they sent the request, "user_two" when I did. */
    private JsonObject friendshipJson(User me, Friendship friendship) {
        boolean mine = friendship.userId == me.id;
        JsonObject json = new JsonObject();
        json.addProperty("id", friendship.id);
        json.addProperty("user_id", friendship.userId);
        json.addProperty("user_friend_id", friendship.friendId);
        json.addProperty("friend_status", friendship.status);
        json.addProperty("notification", mine ? friendship.userNotification : friendship.friendNotification);
        json.addProperty("created_at", friendship.createdAt);
        json.addProperty("updated_at", friendship.updatedAt);
        JsonObject other = person(users.get(mine ? friendship.friendId : friendship.userId));
        // The app's NotificationUser requires phone_code; the dial code is not sent apart from the phone.
        other.addProperty("phone_code", "");
        json.add(mine ? "user_two" : "user", other);
        return json;
    }

    synchronized boolean friends(int userId, int otherId) {
        Friendship friendship = friendship(userId, otherId);
        return friendship != null && friendship.status == 1;
    }

    private Friendship friendship(int userId, int otherId) {
        for (Friendship friendship : friendships) {
            if ((friendship.userId == userId && friendship.friendId == otherId)
                    || (friendship.userId == otherId && friendship.friendId == userId)) {
                return friendship;
            }
        }
        return null;
    }

    // ---- addresses

    synchronized JsonObject addAddress(User me, JsonObject body) {
        Address address = new Address();
        address.id = nextId++;
        address.userId = me.id;
        address.createdAt = now();
        fillAddress(address, body);
        addresses.add(address);
        return ok("address added");
    }

    synchronized JsonObject updateAddress(User me, JsonObject body) {
        int id = number(body, "address_id");
        for (Address address : addresses) {
            if (address.id == id && address.userId == me.id) {
                fillAddress(address, body);
                return ok("address updated");
            }
        }
        throw error(ADDRESS_ERROR);
    }

    private void fillAddress(Address address, JsonObject body) {
        address.name = required(body, "name");
        address.lat = required(body, "lat");
        address.lng = required(body, "long");
        address.city = optional(body, "city");
        address.district = optional(body, "district");
        address.street = optional(body, "street");
        address.buildingNumber = optional(body, "building_number");
        address.updatedAt = now();
    }

    synchronized JsonObject deleteAddresses(User me, JsonObject body) {
        List<Address> found = new ArrayList<>();
        for (int id : numbers(body, "address_id")) {
            Address match = null;
            for (Address address : addresses) {
                if (address.id == id && address.userId == me.id) match = address;
            }
            if (match == null) throw error(ADDRESSES_ERROR);
            found.add(match);
        }
        addresses.removeAll(found);
        return ok("addresses deleted");
    }

    synchronized JsonObject addressList(User me) {
        JsonArray data = new JsonArray();
        for (Address address : addresses) {
            if (address.userId != me.id) continue;
            JsonObject json = new JsonObject();
            json.addProperty("id", address.id);
            json.addProperty("name", address.name);
            json.addProperty("lat", address.lat);
            json.addProperty("long", address.lng);
            json.addProperty("city", address.city);
            json.addProperty("district", address.district);
            json.addProperty("street", address.street);
            json.addProperty("building_number", address.buildingNumber);
            json.addProperty("created_at", address.createdAt);
            json.addProperty("updated_at", address.updatedAt);
            data.add(json);
        }
        JsonObject result = ok("addresses");
        result.add("data", data);
        return result;
    }

    // ---- help

    synchronized JsonObject help(User me, JsonObject body) {
        Help help = new Help();
        help.id = nextId++;
        help.userId = me.id;
        help.lat = required(body, "lat");
        help.lng = required(body, "long");
        help.address = optional(body, "address");
        help.message = optional(body, "message");
        help.createdAt = now();
        helps.add(help);
        return ok("help sent");
    }

    // ---- chats

    /** Stores a message from me to other (friends only) and returns it. */
    synchronized Message addMessage(User me, int otherId, String body, int type, Double lat, Double lng) {
        if (!friends(me.id, otherId)) return null;
        Chat chat = chat(me.id, otherId);
        if (chat == null) {
            chat = new Chat();
            chat.id = nextId++;
            chat.user1 = me.id;
            chat.user2 = otherId;
            chat.createdAt = now();
            chats.add(chat);
        }
        Message message = new Message();
        message.id = nextId++;
        message.chatId = chat.id;
        message.userId = me.id;
        message.body = body == null ? "" : body;
        message.type = type;
        message.lat = lat;
        message.lng = lng;
        message.time = System.currentTimeMillis();
        message.createdAt = message.updatedAt = chat.updatedAt = now();
        messages.add(message);
        return message;
    }

    synchronized JsonObject chatList(User me) {
        List<Chat> rows = new ArrayList<>();
        for (Chat chat : chats) {
            if (chat.user1 == me.id || chat.user2 == me.id) rows.add(chat);
        }
        rows.sort(Comparator.comparing((Chat c) -> c.updatedAt).thenComparing(c -> c.id).reversed());
        JsonArray data = new JsonArray();
        for (Chat chat : rows) {
            Message last = null;
            int notSeen = 0;
            for (Message message : messages) {
                if (message.chatId != chat.id) continue;
                last = message;
                if (message.userId != me.id && message.seen == 0) notSeen++;
            }
            JsonObject json = new JsonObject();
            json.addProperty("id", chat.id);
            json.addProperty("user_1", chat.user1);
            json.addProperty("user_2", chat.user2);
            json.addProperty("not_seen_count", notSeen);
            json.addProperty("created_at", chat.createdAt);
            json.addProperty("updated_at", chat.updatedAt);
            JsonArray lastMessage = new JsonArray();
            if (last != null) lastMessage.add(messageJson(last));
            json.add("last_message", lastMessage);
            boolean first = chat.user1 == me.id;
            json.add(first ? "user_two" : "user", person(users.get(first ? chat.user2 : chat.user1)));
            data.add(json);
        }
        JsonObject result = ok("messages");
        result.add("data", data);
        return result;
    }

    /** The newest `get` messages of one of my chats, newest first; the other's messages become seen. */
    synchronized JsonObject chatContent(User me, String get, String chatId) {
        if (get == null || chatId == null) throw error(PARAMETER_ERROR);
        int count = parseInt(get);
        int id = parseInt(chatId);
        boolean mine = false;
        for (Chat chat : chats) {
            if (chat.id == id && (chat.user1 == me.id || chat.user2 == me.id)) mine = true;
        }
        JsonArray data = new JsonArray();
        for (int i = messages.size() - 1; mine && i >= 0 && data.size() < count; i--) {
            Message message = messages.get(i);
            if (message.chatId != id) continue;
            if (message.userId != me.id) message.seen = 1;
            data.add(messageJson(message));
        }
        JsonObject result = ok("message content");
        result.add("data", data);
        return result;
    }

    /** message lists chat ids; every one must be a chat of mine. */
    synchronized JsonObject deleteChats(User me, JsonObject body) {
        List<Chat> found = new ArrayList<>();
        for (int id : numbers(body, "message")) {
            Chat match = null;
            for (Chat chat : chats) {
                if (chat.id == id && (chat.user1 == me.id || chat.user2 == me.id)) match = chat;
            }
            if (match == null) throw error(USER_ERROR);
            found.add(match);
        }
        for (Chat chat : found) {
            chats.remove(chat);
            messages.removeIf(message -> message.chatId == chat.id);
        }
        return ok("messages deleted");
    }

    JsonObject messageJson(Message message) {
        JsonObject json = new JsonObject();
        json.addProperty("id", message.id);
        json.addProperty("messages_id", message.chatId);
        json.addProperty("users_id", message.userId);
        json.addProperty("body", message.body);
        json.addProperty("type", message.type);
        json.addProperty("lat", message.lat);
        json.addProperty("long", message.lng);
        json.addProperty("seen", message.seen);
        json.addProperty("datetime", String.valueOf(message.time / 1000));
        json.addProperty("created_at", message.createdAt);
        json.addProperty("updated_at", message.updatedAt);
        return json;
    }

    private Chat chat(int userId, int otherId) {
        for (Chat chat : chats) {
            if ((chat.user1 == userId && chat.user2 == otherId) || (chat.user1 == otherId && chat.user2 == userId)) {
                return chat;
            }
        }
        return null;
    }

    // ---- what the server holds, for tests

    synchronized JsonObject state() {
        JsonArray userList = new JsonArray();
        for (User user : users.values()) {
            JsonObject json = person(user);
            json.addProperty("device_id", user.deviceId);
            json.addProperty("lang", user.lang);
            json.addProperty("country", user.country);
            json.addProperty("onesignal_id", user.onesignalId);
            json.addProperty("premium", user.premium);
            json.addProperty("buy_date", user.buyDate);
            if (user.photo != null) json.addProperty("photo_size", user.photo.length);
            if (user.location != null) {
                JsonObject location = new JsonObject();
                location.addProperty("lat", user.location.lat);
                location.addProperty("long", user.location.lng);
                location.addProperty("battery", user.location.battery);
                location.addProperty("updated_at", user.location.updatedAt);
                json.add("location", location);
            }
            userList.add(json);
        }
        JsonArray friendList = new JsonArray();
        for (Friendship friendship : friendships) {
            JsonObject json = new JsonObject();
            json.addProperty("id", friendship.id);
            json.addProperty("user_id", friendship.userId);
            json.addProperty("user_friend_id", friendship.friendId);
            json.addProperty("friend_status", friendship.status);
            json.addProperty("user_notification", friendship.userNotification);
            json.addProperty("friend_notification", friendship.friendNotification);
            friendList.add(json);
        }
        JsonArray addressList = new JsonArray();
        for (Address address : addresses) {
            JsonObject json = new JsonObject();
            json.addProperty("id", address.id);
            json.addProperty("user_id", address.userId);
            json.addProperty("name", address.name);
            json.addProperty("lat", address.lat);
            json.addProperty("long", address.lng);
            json.addProperty("city", address.city);
            json.addProperty("district", address.district);
            json.addProperty("street", address.street);
            json.addProperty("building_number", address.buildingNumber);
            addressList.add(json);
        }
        JsonArray helpList = new JsonArray();
        for (Help help : helps) {
            JsonObject json = new JsonObject();
            json.addProperty("id", help.id);
            json.addProperty("user_id", help.userId);
            json.addProperty("lat", help.lat);
            json.addProperty("long", help.lng);
            json.addProperty("address", help.address);
            json.addProperty("message", help.message);
            helpList.add(json);
        }
        JsonArray chatList = new JsonArray();
        for (Chat chat : chats) {
            JsonObject json = new JsonObject();
            json.addProperty("id", chat.id);
            json.addProperty("user_1", chat.user1);
            json.addProperty("user_2", chat.user2);
            chatList.add(json);
        }
        JsonArray messageList = new JsonArray();
        for (Message message : messages) messageList.add(messageJson(message));
        JsonObject state = new JsonObject();
        state.add("users", userList);
        state.add("friendships", friendList);
        state.add("addresses", addressList);
        state.add("help_messages", helpList);
        state.add("chats", chatList);
        state.add("messages", messageList);
        return state;
    }

    // ---- helpers

    private JsonObject person(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.id);
        json.addProperty("full_name", user.fullName);
        json.addProperty("phone", user.phone);
        json.addProperty("profile_photo", user.photoPath);
        return json;
    }

    /** Phones match on their digits, so "+90 555 …" and "+90555…" are one number. */
    private User userByPhone(String phone) {
        String digits = phone.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) return null;
        for (User user : users.values()) {
            if (digits.equals(user.phone.replaceAll("[^0-9]", ""))) return user;
        }
        return null;
    }

    static JsonObject ok(String message) {
        JsonObject json = new JsonObject();
        json.addProperty("status", "success");
        json.addProperty("message", message);
        return json;
    }

    static ApiError error(String message) {
        return new ApiError(400, message);
    }

    static String now() {
        return DATE.format(Instant.now());
    }

    /** A string or number value as text, or null when missing. */
    static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || !value.isJsonPrimitive() ? null : value.getAsString();
    }

    /** Text that may be left out: "" then, as the app's models take these as non-null. */
    static String optional(JsonObject body, String key) {
        String value = text(body, key);
        return value == null ? "" : value;
    }

    static String required(JsonObject body, String key) {
        String value = text(body, key);
        if (value == null || value.isBlank()) throw error(PARAMETER_ERROR);
        return value;
    }

    static int number(JsonObject body, String key) {
        return parseInt(required(body, key));
    }

    static int parseInt(String value) {
        try {
            return (int) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw error(PARAMETER_ERROR);
        }
    }

    /** A non-empty array of ids (numbers or numeric strings). */
    static List<Integer> numbers(JsonObject body, String key) {
        JsonElement value = body.get(key);
        if (value == null || !value.isJsonArray() || value.getAsJsonArray().isEmpty()) throw error(PARAMETER_ERROR);
        List<Integer> ids = new ArrayList<>();
        for (JsonElement id : value.getAsJsonArray()) {
            if (!id.isJsonPrimitive()) throw error(PARAMETER_ERROR);
            ids.add(parseInt(id.getAsString()));
        }
        return ids;
    }
}
