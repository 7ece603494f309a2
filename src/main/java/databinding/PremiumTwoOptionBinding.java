/*
 * Binds activity_premium_two_option: a FrameLayout with a close icon, a subscribe button, two plan
 * cards each with price, type and subtext labels, and shared title, subtext, privacy, restore and
 * terms texts. inflate resolves the fifteen views with PremiumTwoOption2Binding.find, then passes
 * them to a public constructor that stores them as given. The plan 1 and plan 2 fields have
 * identical types, so nothing but their ids tells them apart.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.locator_official.R;
import com.google.android.material.button.MaterialButton;

/** View binding of layout activity_premium_two_option (written by hand: view binding is not generated here). */
public final class PremiumTwoOptionBinding {
    public final FrameLayout rootView;
    public final ImageView bClose;
    public final MaterialButton bSubscribe;
    public final LinearLayout plan1Card;
    public final LinearLayout plan2Card;
    public final TextView tPlan1Price;
    public final TextView tPlan1Subtext;
    public final TextView tPlan1Type;
    public final TextView tPlan2Price;
    public final TextView tPlan2Subtext;
    public final TextView tPlan2Type;
    public final TextView tPrivacy;
    public final TextView tRestore;
    public final TextView tSubtext;
    public final TextView tTermsOfUse;
    public final TextView tTitle;

    /**
     * The two LinearLayout cards and eleven TextViews are matched by position only. For example,
     * passing the tPlan2Price view where tPlan1Price is expected compiles and stores it in the
     * plan 1 field.
     */
    public PremiumTwoOptionBinding(FrameLayout rootView, ImageView bClose, MaterialButton bSubscribe,
            LinearLayout plan1Card, LinearLayout plan2Card, TextView tPlan1Price, TextView tPlan1Subtext,
            TextView tPlan1Type, TextView tPlan2Price, TextView tPlan2Subtext, TextView tPlan2Type,
            TextView tPrivacy, TextView tRestore, TextView tSubtext, TextView tTermsOfUse, TextView tTitle) {
        this.rootView = rootView;
        this.bClose = bClose;
        this.bSubscribe = bSubscribe;
        this.plan1Card = plan1Card;
        this.plan2Card = plan2Card;
        this.tPlan1Price = tPlan1Price;
        this.tPlan1Subtext = tPlan1Subtext;
        this.tPlan1Type = tPlan1Type;
        this.tPlan2Price = tPlan2Price;
        this.tPlan2Subtext = tPlan2Subtext;
        this.tPlan2Type = tPlan2Type;
        this.tPrivacy = tPrivacy;
        this.tRestore = tRestore;
        this.tSubtext = tSubtext;
        this.tTermsOfUse = tTermsOfUse;
        this.tTitle = tTitle;
    }

    public static PremiumTwoOptionBinding inflate(LayoutInflater inflater) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.activity_premium_two_option, null, false);
        // Arguments are evaluated left to right, so with plan1Card and tTitle both absent the
        // exception names plan1Card. A missing or mistyped view stops inflate before the
        // constructor runs, leaving no partial binding.
        return new PremiumTwoOptionBinding(root, PremiumTwoOption2Binding.find(root, R.id.bClose),
                PremiumTwoOption2Binding.find(root, R.id.bSubscribe), PremiumTwoOption2Binding.find(root, R.id.plan1Card),
                PremiumTwoOption2Binding.find(root, R.id.plan2Card), PremiumTwoOption2Binding.find(root, R.id.tPlan1Price),
                PremiumTwoOption2Binding.find(root, R.id.tPlan1Subtext), PremiumTwoOption2Binding.find(root, R.id.tPlan1Type),
                PremiumTwoOption2Binding.find(root, R.id.tPlan2Price), PremiumTwoOption2Binding.find(root, R.id.tPlan2Subtext),
                PremiumTwoOption2Binding.find(root, R.id.tPlan2Type), PremiumTwoOption2Binding.find(root, R.id.tPrivacy),
                PremiumTwoOption2Binding.find(root, R.id.tRestore), PremiumTwoOption2Binding.find(root, R.id.tSubtext),
                PremiumTwoOption2Binding.find(root, R.id.tTermsOfUse), PremiumTwoOption2Binding.find(root, R.id.tTitle));
    }

    /**
     * Returns the FrameLayout created by inflate; the same root is returned on every call.
     */
    public FrameLayout getRoot() {
        return rootView;
    }
}
