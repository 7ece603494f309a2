/*
 * Builds a flag image URL from a country code and hands it to Glide for loading.
 */
package pickerdialog;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.Locale;

/** Loads a country's flag (by its ISO code) from flagcdn.com into an image view. */
public final class CountryFlags {

    private CountryFlags() {
    }

    /**
     * Glide.with(imageView) ties the load to the view's lifecycle and replaces any earlier load
     * into the same view. A null code throws before Glide is called.
     */
    public static void loadFlag(String code, ImageView imageView) {
        // Locale.ROOT keeps the lower-casing independent of the device locale ("I" stays "i" in Turkish).
        Glide.with(imageView).load("https://flagcdn.com/w160/" + code.toLowerCase(Locale.ROOT) + ".png").into(imageView);
    }
}
