/*
 * Binds activity_premium_two_option2: a FrameLayout with a video PlayerView, close and subscribe
 * controls, monthly and weekly offer blocks, and their price, type and subtext labels. inflate
 * looks up all seventeen views through find and passes them to the constructor in field order.
 * find is package-private and static, and the other premium bindings and PickerBinding call it
 * too, so a change to it affects all of them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.app.locator_official.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout activity_premium_two_option2 (written by hand: view binding is not
 * generated here). PremiumActivityTwoOption2 looks the views up itself and calls the constructor.
 */
public final class PremiumTwoOption2Binding {
    public final FrameLayout rootView;
    public final ImageView bClose;
    public final MaterialButton bSubscribe;
    public final LinearLayout lMonthlyText;
    public final LinearLayout lWeeklyText;
    public final LinearLayout monthlyPremium;
    public final TextView tOfferPrice1;
    public final TextView tOfferPrice2;
    public final TextView tOfferSubtext1;
    public final TextView tOfferType;
    public final TextView tOfferType2;
    public final TextView tPrivacy;
    public final TextView tRestore;
    public final TextView tSubtext;
    public final TextView tTermsOfUse;
    public final TextView tTitle;
    public final PlayerView videoView;
    public final LinearLayout weeklyPremium;

    /**
     * Stores seventeen views by position without checks. Eleven TextView parameters share one
     * type, so a transposed call such as tOfferPrice1 swapped with tOfferPrice2 compiles and binds
     * each price to the other's field.
     */
    public PremiumTwoOption2Binding(FrameLayout rootView, ImageView bClose, MaterialButton bSubscribe,
            LinearLayout lMonthlyText, LinearLayout lWeeklyText, LinearLayout monthlyPremium, TextView tOfferPrice1,
            TextView tOfferPrice2, TextView tOfferSubtext1, TextView tOfferType, TextView tOfferType2,
            TextView tPrivacy, TextView tRestore, TextView tSubtext, TextView tTermsOfUse, TextView tTitle,
            PlayerView videoView, LinearLayout weeklyPremium) {
        this.rootView = rootView;
        this.bClose = bClose;
        this.bSubscribe = bSubscribe;
        this.lMonthlyText = lMonthlyText;
        this.lWeeklyText = lWeeklyText;
        this.monthlyPremium = monthlyPremium;
        this.tOfferPrice1 = tOfferPrice1;
        this.tOfferPrice2 = tOfferPrice2;
        this.tOfferSubtext1 = tOfferSubtext1;
        this.tOfferType = tOfferType;
        this.tOfferType2 = tOfferType2;
        this.tPrivacy = tPrivacy;
        this.tRestore = tRestore;
        this.tSubtext = tSubtext;
        this.tTermsOfUse = tTermsOfUse;
        this.tTitle = tTitle;
        this.videoView = videoView;
        this.weeklyPremium = weeklyPremium;
    }

    public static PremiumTwoOption2Binding inflate(LayoutInflater inflater) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.activity_premium_two_option2, null, false);
        // Lookups run left to right in parameter order, so the first absent id in that sequence is
        // the one reported. Each call's T comes from the parameter it fills, so a wrong widget
        // type throws ClassCastException here rather than later.
        return new PremiumTwoOption2Binding(root, find(root, R.id.bClose), find(root, R.id.bSubscribe),
                find(root, R.id.lMonthlyText), find(root, R.id.lWeeklyText), find(root, R.id.monthlyPremium),
                find(root, R.id.tOfferPrice1), find(root, R.id.tOfferPrice2), find(root, R.id.tOfferSubtext1),
                find(root, R.id.tOfferType), find(root, R.id.tOfferType2), find(root, R.id.tPrivacy),
                find(root, R.id.tRestore), find(root, R.id.tSubtext), find(root, R.id.tTermsOfUse),
                find(root, R.id.tTitle), find(root, R.id.videoView), find(root, R.id.weeklyPremium));
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The central lookup for the package: it returns the descendant of root with the given id,
     * typed as the caller expects. A missing id throws a NullPointerException whose message
     * appends the resource name, e.g. "Missing required view with ID:
     * com.app.locator_official:id/tSubtext". It never returns null, so every field it fills is
     * non-null.
     */
    static <T extends View> T find(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
