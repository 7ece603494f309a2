/*
 * Gson fills these fields by reflection from the socket payload, and the class offers only
 * getters. A key that is absent leaves its field at the Java default.
 */
package payload;

import com.google.gson.annotations.SerializedName;

/**
 * A chat message pushed by the socket server to the recipient: the stored message's keys plus
 * "command", "message" (the body) and "to". ChatSocketListener turns it into a MessageItem.
 */
public class MessageResponse {

    @SerializedName("message")
    private String text;

    /** Unix time in seconds (the server sends it as text; Gson reads it as a number). */
    @SerializedName("datetime")
    private long timestamp;

    /**
     * Boxed Double, so a missing coordinate stays null instead of reading as 0. A missing datetime
     * or type reads as 0, which matches neither message type.
     */
    @SerializedName("lat")
    private Double latitude;

    @SerializedName("long")
    private Double longitude;

    /** The author's user id. */
    @SerializedName("users_id")
    private String senderId;

    /** 1 text, 2 location. */
    @SerializedName("type")
    private int type;

    public final String getText() { return this.text; }

    public final long getTimestamp() { return this.timestamp; }

    public final Double getLatitude() { return this.latitude; }

    public final Double getLongitude() { return this.longitude; }

    public final String getSenderId() { return this.senderId; }

    public final int getType() { return this.type; }
}
