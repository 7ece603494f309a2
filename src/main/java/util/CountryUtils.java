/*
 * Picks a default country by matching the device locale against the bundled country list, and
 * forwards flag loading to CountryFlags.
 */
package util;

import android.content.Context;
import android.widget.ImageView;

import java.util.Locale;

import app.countrypicker.CountryList;
import pickerdialog.CountryFlags;

/** The home screen's country: the device's country from the picker's list, and its flag. */
public final class CountryUtils {
    private CountryUtils() {
    }

    /** The list's country of the device locale, or the default country (US, +1) when none matches. */
    public static CountryList.CountryItem getSavedCountry(Context context) {
        String code = Locale.getDefault().getCountry();
        for (CountryList.CountryItem item : countries.CountryUtils.getCountries(context)) {
            // Case is ignored, so "us" matches "US". The first match wins, and entries whose code
            // is null are skipped.
            if (item.getCode() != null && item.getCode().equalsIgnoreCase(code)) {
                return item;
            }
        }
        // A locale whose country matches no entry, such as one with no region set, falls back to a
        // new default item.
        return new CountryList.CountryItem();
    }

    public static void loadFlag(String code, ImageView imageView) {
        CountryFlags.loadFlag(code, imageView);
    }
}
