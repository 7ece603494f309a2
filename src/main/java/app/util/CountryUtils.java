/*
 * Adapts the picker's CountryList items into the API's country model, wrapping each item in a new
 * Country and returning a fresh mutable list.
 */
package app.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.country.CountryResponse;
import app.countrypicker.CountryList;

/** The picker's country list as CountryResponse.Country, in list order. */
public final class CountryUtils {
    private CountryUtils() {
    }

    public static List<CountryResponse.Country> getCountries(Context context) {
        List<CountryResponse.Country> list = new ArrayList<>();
        // Fully qualified, because the simple name would call this class's own getCountries and
        // recurse.
        for (CountryList.CountryItem item : countries.CountryUtils.getCountries(context)) {
            list.add(new CountryResponse.Country(item));
        }
        return list;
    }
}
