/*
 * Models the JSON reply for one person's location as Gson fills it: a PersonLocationData with
 * coordinates, battery and timestamps, and a PersonLocationUser describing whose location it is.
 * Callers read both through getData and getUser. PersonLocationUser also offers getName,
 * getPhoneNumber and getImageUrl, which return the same values as its plain getters. Each class
 * defines field-by-field equals, hashCode and toString, and hashCode requires most string fields
 * to be present.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PersonLocationResponse {

    /**
     * Single location record under data, not a list; null when the key is absent.
     */
    @SerializedName("data")
    private PersonLocationData data;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    /**
     * The user sits at the top level beside data, not inside it.
     */
    @SerializedName("user")
    private PersonLocationUser user;

    @Override
    public int hashCode() {
        // All four fields are dereferenced, so data and user must both be present, and their own
        // hashCode calls need their string fields set too.
        int result = this.data.hashCode();
        result = (31 * result) + this.message.hashCode();
        result = (31 * result) + this.status.hashCode();
        return (31 * result) + this.user.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PersonLocationResponse(data=");
        sb.append(this.data);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", user=");
        sb.append(this.user);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Returns the parsed record itself, or null when the reply had no data key.
     */
    public final PersonLocationData getData() {
        return this.data;
    }

    public final PersonLocationUser getUser() {
        return this.user;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PersonLocationResponse)) return false;
        PersonLocationResponse other = (PersonLocationResponse) obj;
        // null-safe comparison of all four fields, which recurses into the nested records' equals.
        if (!Intrinsics.areEqual(this.data, other.data)) return false;
        if (!Intrinsics.areEqual(this.message, other.message)) return false;
        if (!Intrinsics.areEqual(this.status, other.status)) return false;
        return Intrinsics.areEqual(this.user, other.user);
    }

    /**
     * Location record; lat and long are kept as strings here, unlike the boxed doubles of the
     * message model, so callers must parse them to get numbers.
     */
    public static final class PersonLocationData {

        /**
         * Plain int that reads 0 when the key is missing, so a missing value cannot be told apart
         * from a real 0.
         */
        @SerializedName("battery")
        private int battery;

        @SerializedName("created_at")
        private String createdAt;

        @SerializedName("datetime")
        private String datetime;

        @SerializedName("id")
        private int id;

        @SerializedName("lat")
        private String lat;

        /**
         * Field named longitude because long is a Java keyword; the JSON key stays long.
         */
        @SerializedName("long")
        private String longitude;

        @SerializedName("updated_at")
        private String updatedAt;

        @SerializedName("user_id")
        private int userId;

        public final int getBattery() {
            return this.battery;
        }

        public final int getId() {
            return this.id;
        }

        public final String getLat() {
            return this.lat;
        }

        public final String getLongitude() {
            return this.longitude;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof PersonLocationData)) return false;
            PersonLocationData other = (PersonLocationData) obj;
            // Compares battery first, then the remaining fields in declaration order, null-safely
            // for the strings.
            if (this.battery != other.battery) return false;
            if (!Intrinsics.areEqual(this.createdAt, other.createdAt)) return false;
            if (!Intrinsics.areEqual(this.datetime, other.datetime)) return false;
            if (this.id != other.id) return false;
            if (!Intrinsics.areEqual(this.lat, other.lat)) return false;
            if (!Intrinsics.areEqual(this.longitude, other.longitude)) return false;
            if (!Intrinsics.areEqual(this.updatedAt, other.updatedAt)) return false;
            return this.userId == other.userId;
        }

        @Override
        public int hashCode() {
            // Starts from battery rather than a string, then multiplies by 31 before each field:
            // battery 80 and a createdAt hash h give 2480 + h after the second step. All five
            // strings must be non-null.
            int result = this.battery;
            result = (31 * result) + this.createdAt.hashCode();
            result = (31 * result) + this.datetime.hashCode();
            result = (31 * result) + this.id;
            result = (31 * result) + this.lat.hashCode();
            result = (31 * result) + this.longitude.hashCode();
            result = (31 * result) + this.updatedAt.hashCode();
            return (31 * result) + this.userId;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // Prints the longitude as long=, matching the JSON key.
            sb.append("Data(battery=");
            sb.append(this.battery);
            sb.append(", createdAt=");
            sb.append(this.createdAt);
            sb.append(", datetime=");
            sb.append(this.datetime);
            sb.append(", id=");
            sb.append(this.id);
            sb.append(", lat=");
            sb.append(this.lat);
            sb.append(", long=");
            sb.append(this.longitude);
            sb.append(", updatedAt=");
            sb.append(this.updatedAt);
            sb.append(", userId=");
            sb.append(this.userId);
            sb.append(')');
            return sb.toString();
        }
    }

    /**
     * User record for the location. country and lang take part in equals, hashCode and toString,
     * but have no getters.
     */
    public static final class PersonLocationUser {

        @SerializedName("country")
        private String country;

        @SerializedName("full_name")
        private String fullName;

        @SerializedName("id")
        private int id;

        @SerializedName("lang")
        private String lang;

        @SerializedName("phone")
        private String phone;

        @SerializedName("profile_photo")
        private String profilePhoto;

        public final String getFullName() {
            return this.fullName;
        }

        public final int getId() {
            return this.id;
        }

        public final String getPhone() {
            return this.phone;
        }

        public final String getProfilePhoto() {
            return this.profilePhoto;
        }

        // The names the chat button (ChatOpenClickListener) reads: the same fields.
        public final String getName() {
            // Delegates to getFullName, so both names always give the same value.
            return getFullName();
        }

        /**
         * Delegates to getPhone; there is no separate phone-number field.
         */
        public final String getPhoneNumber() {
            return getPhone();
        }

        /**
         * Delegates to getProfilePhoto, so it returns null whenever the photo key was missing.
         */
        public final String getImageUrl() {
            return getProfilePhoto();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof PersonLocationUser)) return false;
            PersonLocationUser other = (PersonLocationUser) obj;
            // Compares all six fields null-safely in declaration order.
            if (!Intrinsics.areEqual(this.country, other.country)) return false;
            if (!Intrinsics.areEqual(this.fullName, other.fullName)) return false;
            if (this.id != other.id) return false;
            if (!Intrinsics.areEqual(this.lang, other.lang)) return false;
            if (!Intrinsics.areEqual(this.phone, other.phone)) return false;
            return Intrinsics.areEqual(this.profilePhoto, other.profilePhoto);
        }

        @Override
        public int hashCode() {
            // country, fullName, lang and phone are dereferenced directly and must be non-null;
            // profilePhoto may be null and then adds 0.
            int result = this.country.hashCode();
            result = (31 * result) + this.fullName.hashCode();
            result = (31 * result) + this.id;
            result = (31 * result) + this.lang.hashCode();
            result = (31 * result) + this.phone.hashCode();
            return (31 * result) + (this.profilePhoto == null ? 0 : this.profilePhoto.hashCode());
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // The label reads User rather than PersonLocationUser, and every field is printed.
            sb.append("User(country=");
            sb.append(this.country);
            sb.append(", fullName=");
            sb.append(this.fullName);
            sb.append(", id=");
            sb.append(this.id);
            sb.append(", lang=");
            sb.append(this.lang);
            sb.append(", phone=");
            sb.append(this.phone);
            sb.append(", profilePhoto=");
            sb.append(this.profilePhoto);
            sb.append(')');
            return sb.toString();
        }
    }
}
