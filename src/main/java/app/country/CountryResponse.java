/*
 * Wraps a country-picker item so callers can read its dial code through Country. The outer class
 * only groups that type and has no instances.
 */
package app.country;

import app.countrypicker.CountryList;

/** The picker's countries under the name the contact-pick handler (MultiResultHandler) uses. */
public final class CountryResponse {
    private CountryResponse() {
    }

    public static final class Country {
        public final CountryList.CountryItem item;

        public Country(CountryList.CountryItem item) {
            this.item = item;
        }

        /**
         * Delegates to the wrapped item, so a Country built with a null item throws
         * NullPointerException here.
         */
        public final String getDialCode() {
            return item.getDialCode();
        }
    }
}
