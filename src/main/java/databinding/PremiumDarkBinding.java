/*
 * Binds activity_premium_dark: a FrameLayout with a close icon, a subscribe button, a price card
 * and seven text views for the title, subtitle, price, privacy, restore and terms. inflate
 * resolves each view with PremiumTwoOption2Binding.find and hands them to the constructor, which
 * assigns them without checks. Because the lookup helper is shared, its error behaviour applies
 * here unchanged.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.locator_official.R;
import com.google.android.material.button.MaterialButton;

/** View binding of layout activity_premium_dark (written by hand: view binding is not generated here). */
public final class PremiumDarkBinding {
    public final FrameLayout rootView;
    public final ImageView bClose;
    public final MaterialButton bSubscribe;
    public final LinearLayout priceCard;
    public final TextView subTitle;
    public final TextView tPrice;
    public final TextView tPriceTitle;
    public final TextView tPrivacy;
    public final TextView tRestore;
    public final TextView tTermsOfUse;
    public final TextView tTitle;

    /**
     * Parameter order matches field order. The seven trailing TextView parameters are positional,
     * so a caller passing them in another order, for example tPrivacy where tPrice belongs, gets
     * no compile error.
     */
    public PremiumDarkBinding(FrameLayout rootView, ImageView bClose, MaterialButton bSubscribe, LinearLayout priceCard,
            TextView subTitle, TextView tPrice, TextView tPriceTitle, TextView tPrivacy, TextView tRestore,
            TextView tTermsOfUse, TextView tTitle) {
        this.rootView = rootView;
        this.bClose = bClose;
        this.bSubscribe = bSubscribe;
        this.priceCard = priceCard;
        this.subTitle = subTitle;
        this.tPrice = tPrice;
        this.tPriceTitle = tPriceTitle;
        this.tPrivacy = tPrivacy;
        this.tRestore = tRestore;
        this.tTermsOfUse = tTermsOfUse;
        this.tTitle = tTitle;
    }

    public static PremiumDarkBinding inflate(LayoutInflater inflater) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.activity_premium_dark, null, false);
        // Arguments evaluate left to right, so a layout missing both bClose and tTitle fails on
        // bClose. Each find call infers its type from the matching constructor parameter, so a
        // priceCard that is not a LinearLayout throws ClassCastException here.
        return new PremiumDarkBinding(root, PremiumTwoOption2Binding.find(root, R.id.bClose),
                PremiumTwoOption2Binding.find(root, R.id.bSubscribe), PremiumTwoOption2Binding.find(root, R.id.priceCard),
                PremiumTwoOption2Binding.find(root, R.id.subTitle), PremiumTwoOption2Binding.find(root, R.id.tPrice),
                PremiumTwoOption2Binding.find(root, R.id.tPriceTitle), PremiumTwoOption2Binding.find(root, R.id.tPrivacy),
                PremiumTwoOption2Binding.find(root, R.id.tRestore), PremiumTwoOption2Binding.find(root, R.id.tTermsOfUse),
                PremiumTwoOption2Binding.find(root, R.id.tTitle));
    }

    /**
     * Returns the FrameLayout created by inflate; the binding never replaces it.
     */
    public FrameLayout getRoot() {
        return rootView;
    }
}
