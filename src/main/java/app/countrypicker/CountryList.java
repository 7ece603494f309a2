/*
 * Holds the list of country records, mapped from JSON through Gson's SerializedName fields. The
 * list overrides the lookups that take an Object, so an argument that is not a CountryItem gives
 * false or -1 without reaching ArrayList. Each CountryItem holds a code, a dial code and a name,
 * and its equals, hashCode and toString use all three fields.
 */
package app.countrypicker;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import internal.Intrinsics;

public final class CountryList extends ArrayList<CountryList.CountryItem> {
    @Override
    public final boolean contains(Object obj) {
        // The instanceof guard returns false before any search. A foreign object is never passed
        // to ArrayList's equals-based scan.
        return obj instanceof CountryItem ? super.contains((CountryItem) obj) : false;
    }

    @Override
    public final int indexOf(Object obj) {
        return obj instanceof CountryItem ? super.indexOf((CountryItem) obj) : -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return obj instanceof CountryItem ? super.lastIndexOf((CountryItem) obj) : -1;
    }

    @Override
    public final boolean remove(Object obj) {
        return obj instanceof CountryItem ? super.remove((CountryItem) obj) : false;
    }

    @Override
    public final int size() {
        return super.size();
    }

    // Inner data class representing a single country item
    public static final class CountryItem {

        @SerializedName("code")
        private final String code;
        @SerializedName("dial_code")
        private final String dialCode;
        @SerializedName("name")
        private final String name;

        // Default values
        public CountryItem() {
            // Gson uses a no-argument constructor when one exists and then sets the fields present
            // in the JSON. A record missing a key therefore keeps the default written here.
            code = "US";
            dialCode = "+1";
            name = "United States";
        }

        // Getters
        public final String getCode() {
            return code;
        }

        public final String getDialCode() {
            return dialCode;
        }

        public final String getName() {
            return name;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (!(obj instanceof CountryItem))
                return false;
            CountryItem countryItem = (CountryItem) obj;
            if (!Intrinsics.areEqual(this.code, countryItem.code))
                return false;
            if (!Intrinsics.areEqual(this.dialCode, countryItem.dialCode))
                return false;
            if (!Intrinsics.areEqual(this.name, countryItem.name))
                return false;

            return true;
        }

        @Override
        public final int hashCode() {
            // Combines the fields as (code * 31 + dialCode) * 31 + name. These are the same fields
            // equals compares, so equal items hash alike. Overflow wraps in int arithmetic.
            int hashCode = this.code.hashCode() * 31;
            int hashCode2 = (hashCode + this.dialCode.hashCode()) * 31;
            return this.name.hashCode() + hashCode2;
        }

        @Override
        public final String toString() {
            // With the default values the result is CountryListModelItem(code=US, dialCode=+1,
            // name=United States).
            StringBuilder builder = new StringBuilder("CountryListModelItem(code=");
            builder.append(this.code);
            builder.append(", dialCode=");
            builder.append(this.dialCode);
            builder.append(", name=");
            return builder.append(this.name).append(')').toString();
        }
    }
}
