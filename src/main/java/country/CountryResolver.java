/*
 * Picks a starting CountryItem by trying three ISO region sources in turn against the list from
 * CountryUtils.getCountries.
 */
package country;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.countrypicker.CountryList;

import countries.CountryUtils;

import java.util.Locale;

/**
 * The country a screen starts with: the SIM's country, else the network's, else the device
 * locale's, as found in the country list; the list item's defaults (United States) when none
 * matches.
 */
public final class CountryResolver {

    private CountryResolver() {
    }

    public static CountryList.CountryItem resolve(Context context) {
        // The service may be absent, so each telephony candidate falls back to null rather than
        // failing.
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String[] candidates = {
                telephony != null ? telephony.getSimCountryIso() : null,
                telephony != null ? telephony.getNetworkCountryIso() : null,
                Locale.getDefault().getCountry()
        };
        CountryList countries = CountryUtils.getCountries(context);
        for (String candidate : candidates) {
            // Null or empty candidates, such as the SIM code on a device without a SIM, are
            // skipped so the next source gets its turn.
            if (candidate == null || candidate.isEmpty()) {
                continue;
            }
            for (CountryList.CountryItem item : countries) {
                // Compared ignoring case, so a lowercase telephony code such as "de" matches an
                // item coded "DE"; the first candidate with any match wins.
                if (item.getCode().equalsIgnoreCase(candidate)) {
                    return item;
                }
            }
        }
        return new CountryList.CountryItem();
    }
}
