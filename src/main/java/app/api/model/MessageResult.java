/*
 * Gson model of one conversation: a list of MessageItem rows, and only the list is exposed. Nearly
 * all MessageItem fields are set once, from JSON or the constructor. The street name is the only
 * one filled in later. equals and hashCode cover every field, that one included, so filling it in
 * makes an item unequal to its earlier copy.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

/**
 * Gson response for one conversation's messages (GET user/message-content). The chat screen also
 * builds one around its current list when it inserts, clears or filters messages.
 */
public final class MessageResult {

    /**
     * Null when the response has no data key. The constructor lets the chat screen wrap a list it
     * already holds.
     */
    @SerializedName("data")
    private List<MessageItem> messages;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    public MessageResult(List<MessageItem> messages) {
        this.messages = messages;
    }

    public final List<MessageItem> getMessages() { return this.messages; }

    /**
     * One chat message, with the keys of MessageListData's last message. Type 1 is text, type 2 a
     * location.
     */
    public static final class MessageItem {

        /**
         * The JSON key is body; the field and its getter call it message.
         */
        @SerializedName("body")
        private String message;

        /**
         * The formatted date; a message sent from this device is keyed by it while it is pending.
         */
        @SerializedName("created_at")
        private String createdAt;

        /**
         * Unix time in seconds, as text.
         */
        @SerializedName("datetime")
        private String timestamp;

        /**
         * Boxed so that a text message's missing coordinates stay null.
         */
        @SerializedName("lat")
        private Double latitude;

        /**
         * Boxed for the same reason as latitude.
         */
        @SerializedName("long")
        private Double longitude;

        /**
         * Parsed and compared in equals, but it has no getter.
         */
        @SerializedName("messages_id")
        private int messagesId;

        /**
         * A primitive, so a missing key reads as 0, which is neither the text type nor the
         * location type.
         */
        @SerializedName("type")
        private int type;

        /**
         * Text: adapters key faded rows and shown maps by it, and a message made on this device
         * gets its creation date here, so fading by creation date finds it.
         */
        @SerializedName("id")
        private String id;

        /**
         * The author's id. Messages from the chat partner (the StoryItem's user) are shown on the
         * left.
         */
        @SerializedName("users_id")
        private int userId;

        /**
         * Street name looked up with the Geocoder for location messages; not sent by the server.
         */
        private String address;

        /**
         * Builds messages made on the device. address is not a parameter and starts as null until
         * setAddress runs.
         */
        public MessageItem(String message, String createdAt, String timestamp, Double latitude, Double longitude,
                           int messagesId, int type, String id, int userId) {
            this.message = message;
            this.createdAt = createdAt;
            this.timestamp = timestamp;
            this.latitude = latitude;
            this.longitude = longitude;
            this.messagesId = messagesId;
            this.type = type;
            this.id = id;
            this.userId = userId;
        }

        public final String getMessage() { return this.message; }

        public final String getCreatedAt() { return this.createdAt; }

        public final String getTimestamp() { return this.timestamp; }

        /**
         * Null for text messages, so callers must check before unboxing.
         */
        public final Double getLatitude() { return this.latitude; }

        public final Double getLongitude() { return this.longitude; }

        public final int getType() { return this.type; }

        public final String getId() { return this.id; }

        public final int getUserId() { return this.userId; }

        public final String getLocationName() { return this.address; }

        /**
         * Changes equals and hashCode. Set it on an item that is not currently used as a key in a
         * hash set or map.
         */
        public final void setAddress(String address) { this.address = address; }

        /**
         * The chat list's diff compares items with equals, so a changed message (for example one
         * whose street name was filled in) is redrawn.
         */
        @Override
        public final boolean equals(Object obj) {
            // The same reference is equal straight away; any other type or null is unequal.
            if (this == obj) return true;
            if (!(obj instanceof MessageItem)) return false;
            MessageItem other = (MessageItem) obj;
            // Objects.equals treats two nulls as equal, so two text messages with null coordinates
            // and null addresses can still match.
            return Objects.equals(this.message, other.message)
                    && Objects.equals(this.createdAt, other.createdAt)
                    && Objects.equals(this.timestamp, other.timestamp)
                    && Objects.equals(this.latitude, other.latitude)
                    && Objects.equals(this.longitude, other.longitude)
                    && this.messagesId == other.messagesId
                    && this.type == other.type
                    && Objects.equals(this.id, other.id)
                    && this.userId == other.userId
                    && Objects.equals(this.address, other.address);
        }

        @Override
        public final int hashCode() {
            // Hashes the same ten fields that equals compares, so equal items always have equal
            // hashes. Objects.hash boxes the int fields.
            return Objects.hash(this.message, this.createdAt, this.timestamp, this.latitude, this.longitude,
                    this.messagesId, this.type, this.id, this.userId, this.address);
        }
    }
}
