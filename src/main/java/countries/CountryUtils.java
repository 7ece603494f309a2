/*
 * Reads the bundled country list and hands out the starting country and flag images, the last two
 * by delegating to CountryResolver and CountryFlags.
 */
package countries;

import android.content.Context;

import app.countrypicker.CountryList;

import com.app.locator_official.R;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * The countries the app knows: res/raw/countries.json, shipped with the app, a JSON array of
 * {code, dial_code, name} sorted by name (ISO region codes and their calling codes).
 */
public final class CountryUtils {

    private CountryUtils() {
    }

    /**
     * Parses the raw resource anew on every call, decoding it as UTF-8. Try-with-resources closes
     * the reader even when Gson throws. An IOException from reading or closing becomes an
     * IllegalStateException tagged with the file name, so callers see no checked exception.
     */
    public static CountryList getCountries(Context context) {
        try (Reader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.countries), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, CountryList.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("countries.json", e);
        }
    }

    /** The country a screen starts with (see {@link country.CountryResolver#resolve}). */
    public static CountryList.CountryItem getDefaultCountry(Context context) {
        return country.CountryResolver.resolve(context);
    }

    /** Loads the flag of the country with this ISO code into the image view. */
    public static void setFlag(String code, android.widget.ImageView imageView) {
        pickerdialog.CountryFlags.loadFlag(code, imageView);
    }
}
