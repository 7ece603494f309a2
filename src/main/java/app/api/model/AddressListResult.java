/*
 * Gson model of the saved-address list. Only the data array is exposed; message and status are
 * parsed but have no getters.
 */
package app.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson response for the saved addresses list (GET user/addresses).
 */
public final class AddressListResult {

    /**
     * Null when the response has no data key, because Gson leaves absent fields unset.
     */
    @SerializedName("data")
    private List<AddressItem> addresses;

    @SerializedName("message")
    private String message;

    @SerializedName("status")
    private String status;

    public final List<AddressItem> getAddresses() { return this.addresses; }

    /**
     * One saved address. Its keys follow the ones the app posts (AddressParams) plus id.
     */
    public static final class AddressItem {

        /**
         * A missing id key leaves the default 0.
         */
        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        /**
         * A double, because the pick-location screen reads the "latitude" extra with
         * getDoubleExtra and this value is put into the intent as it is. Gson also reads a quoted
         * number into it.
         */
        @SerializedName("lat")
        private double latitude;

        /**
         * Text: the caller parses it with Double.parseDouble. Named longitude because long is a
         * Java keyword; the JSON key stays "long".
         */
        @SerializedName("long")
        private String longitude;

        public final int getId() { return this.id; }

        public final String getName() { return this.name; }

        public final double getLatitude() { return this.latitude; }

        /**
         * Returned as received. If the text is not numeric, the caller's Double.parseDouble
         * throws.
         */
        public final String getLongitude() { return this.longitude; }
    }
}
