/*
 * Models the JSON body of a login reply, which Gson fills through the @SerializedName keys: a
 * token, a user record, a small settings record, and a message and status string. Only the token
 * and the user can be read back through getters. LoginUser extends the abstract User, so code that
 * holds a User can read the phone and full name without knowing the concrete type. LoginUser's
 * setters reject null through Kotlin's parameter checks. Its equals compares every field
 * null-safely, while its hashCode calls hashCode on each string field directly.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LoginResponse {

    /**
     * Nested object under the app_settings key; Gson builds a LoginAppSettings from it, and the
     * field stays null when the key is absent from the reply.
     */
    @SerializedName("app_settings")
    private LoginAppSettings appSettings;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    @SerializedName("token")
    private String token;

    @SerializedName("user")
    private LoginUser user;

    /**
     * Returns the token string exactly as parsed, with no trimming or checks; it is null when the
     * reply carried no token key.
     */
    public final String getToken() { return this.token; }

    public final LoginUser getUser() { return this.user; }

    /**
     * Two int flags from the settings object; equals, hashCode and toString all use both fields,
     * so two instances with the same pair behave as one value in sets and maps.
     */
    public static final class LoginAppSettings {

        @SerializedName("premium_show")
        private int premiumShow;

        @SerializedName("show_score")
        private int showScore;

        @Override
        public final String toString() {
            // The label reads AppSettings rather than the class name, so a value with premiumShow
            // 1 and showScore 0 prints as AppSettings(premiumShow=1, showScore=0).
            StringBuilder sb = new StringBuilder();
            sb.append("AppSettings(premiumShow=");
            sb.append(this.premiumShow);
            sb.append(", showScore=");
            sb.append(this.showScore);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof LoginAppSettings)) return false;
            LoginAppSettings other = (LoginAppSettings) obj;
            if (this.premiumShow != other.premiumShow) return false;
            return this.showScore == other.showScore;
        }

        @Override
        public final int hashCode() {
            // Folds both ints with the usual multiplier of 31. For example, premiumShow 1 and
            // showScore 2 give 31 + 2 = 33, so equal pairs always hash alike.
            return (31 * this.premiumShow) + this.showScore;
        }
    }

    /**
     * The stored user as ConfirmClickListener reads it ({@code LoginResponse.User}): the type of
     * {@link #getUser()}, {@link LoginUser}, is one; this has only the two values that caller
     * reads.
     */
    public abstract static class User {
        /**
         * LoginUser returns its phone field here as parsed, which may be null if the reply lacked
         * the key.
         */
        public abstract String getPhone();

        public abstract String getFullName();
    }

    /**
     * Gson-filled user record; only fullName and phone can be changed after parsing, and the other
     * six fields are read-only through getters.
     */
    public static final class LoginUser extends User {

        @SerializedName("country")
        private String country;

        @SerializedName("device")
        private int device;

        @SerializedName("device_id")
        private String deviceId;

        @SerializedName("full_name")
        private String fullName;

        @SerializedName("id")
        private int id;

        @SerializedName("lang")
        private String lang;

        @SerializedName("onesignal_id")
        private String onesignalId;

        @SerializedName("phone")
        private String phone;

        public final String getCountry() { return this.country; }

        public final int getDevice() { return this.device; }

        public final String getDeviceId() { return this.deviceId; }

        public final String getFullName() { return this.fullName; }

        public final int getId() { return this.id; }

        public final String getLang() { return this.lang; }

        public final String getOnesignalId() { return this.onesignalId; }

        public final String getPhone() { return this.phone; }

        /**
         * checkNotNullParameter throws when given null, so fullName can never be set to null
         * through here; Gson can still leave it null when parsing.
         */
        public final void setFullName(String fullName) {
            Intrinsics.checkNotNullParameter(fullName, "<set-?>");
            this.fullName = fullName;
        }

        public final void setPhone(String phone) {
            Intrinsics.checkNotNullParameter(phone, "<set-?>");
            this.phone = phone;
        }

        /*
         * The names the profile callbacks use (EventCallback, MultiCallback): this class has two
         * settable values, written and read there as name and surname.
         */

        /** The same as {@link #getFullName()}. */
        public final String getName() { return this.fullName; }

        /** The same as {@link #setFullName(String)}. */
        public final void setName(String name) { setFullName(name); }

        /** The same as {@link #getPhone()}. */
        public final String getSurname() { return this.phone; }

        /** The same as {@link #setPhone(String)}. */
        public final void setSurname(String surname) { setPhone(surname); }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof LoginUser)) return false;
            LoginUser other = (LoginUser) obj;
            // Intrinsics.areEqual treats two nulls as equal, so records that both lack a string
            // key still compare equal, field by field, in declaration order.
            if (!Intrinsics.areEqual(this.country, other.country)) return false;
            if (this.device != other.device) return false;
            if (!Intrinsics.areEqual(this.deviceId, other.deviceId)) return false;
            if (!Intrinsics.areEqual(this.fullName, other.fullName)) return false;
            if (this.id != other.id) return false;
            if (!Intrinsics.areEqual(this.lang, other.lang)) return false;
            if (!Intrinsics.areEqual(this.onesignalId, other.onesignalId)) return false;
            return Intrinsics.areEqual(this.phone, other.phone);
        }

        @Override
        public final int hashCode() {
            // All six string fields are dereferenced directly, so every one must be non-null for
            // this to return. Each step multiplies by 31 and adds the next field: with a country
            // hash h and device 2, the running result after two steps is 31h + 2.
            int result = this.country.hashCode();
            result = (31 * result) + this.device;
            result = (31 * result) + this.deviceId.hashCode();
            result = (31 * result) + this.fullName.hashCode();
            result = (31 * result) + this.id;
            result = (31 * result) + this.lang.hashCode();
            result = (31 * result) + this.onesignalId.hashCode();
            return (31 * result) + this.phone.hashCode();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            // The label reads User rather than LoginUser, and every field is printed, including
            // phone and deviceId.
            sb.append("User(country=");
            sb.append(this.country);
            sb.append(", device=");
            sb.append(this.device);
            sb.append(", deviceId=");
            sb.append(this.deviceId);
            sb.append(", fullName=");
            sb.append(this.fullName);
            sb.append(", id=");
            sb.append(this.id);
            sb.append(", lang=");
            sb.append(this.lang);
            sb.append(", onesignalId=");
            sb.append(this.onesignalId);
            sb.append(", phone=");
            sb.append(this.phone);
            sb.append(')');
            return sb.toString();
        }
    }
}
