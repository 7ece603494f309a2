/*
 * Gson serializes both final fields. command is fixed, and under Gson's default settings a null
 * token is left out of the JSON.
 */
package request;

import com.google.gson.annotations.SerializedName;

/**
 * The ping frame WebSocketClient sends every 5 s while connected: {"command":"ping","token":…}.
 */
public final class AuthRequest {

    @SerializedName("command")
    private final String command = "ping";

    @SerializedName("token")
    private final String token;

    public AuthRequest(String token) {
        this.token = token;
    }
}
