/*
 * A response type with no readable content. Gson fills message and status, but with no getters the
 * object only shows that a POST returned a body of this shape.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson response of every POST in ApiService but register and login (set-premium, update, location,
 * friend requests, addresses, help, phone and message delete). Callers only need the type: the
 * register zip casts its second and third elements to it, and the register screen builds an empty
 * one when no photo is uploaded. message and status have no getters, as in LoginResponse.
 */
public final class RegisterResponse implements results.OperationResult {

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;
}
