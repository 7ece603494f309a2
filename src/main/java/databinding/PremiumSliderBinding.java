/*
 * Binds activity_premium_slider: a close icon, a subscribe button, a subtitle, two
 * InteractiveTextView price views, privacy, restore, terms and title texts, and a PlayerView for
 * video. The constructor renames the fields away from the layout ids, so bClose becomes
 * closeButton and tPrice becomes priceText. It also stores tTitle and subTitle a second time as
 * titleView and subtitleView. inflate performs the lookups through PremiumTwoOption2Binding.find.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.locator_official.R;
import com.emirhankolver.itm.InteractiveTextView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of layout activity_premium_slider (written by hand: view binding is not generated
 * here). PremiumActivitySlider looks the views up itself and calls the constructor; the slide
 * timer (SliderTextUpdater) reads the title and subtitle as titleView and subtitleView.
 */
public final class PremiumSliderBinding {
    public final FrameLayout rootView;
    public final ImageView closeButton;
    public final MaterialButton subscribeButton;
    public final TextView subTitle;
    public final InteractiveTextView priceText;
    public final InteractiveTextView priceTitle;
    public final TextView privacyText;
    public final TextView restoreText;
    public final TextView termsText;
    public final TextView titleText;
    public final PlayerView videoView;
    /**
     * The same object as titleText, because the constructor assigns tTitle to both; text set
     * through either field appears in one view.
     */
    public final TextView titleView;
    /**
     * The same object as subTitle, for the same reason, so the two names never point to different
     * views.
     */
    public final TextView subtitleView;

    /**
     * Parameter names follow the layout ids while the fields use longer names. The order here, not
     * the names, decides which field receives each view, and tPrice and tPriceTitle must be
     * InteractiveTextView.
     */
    public PremiumSliderBinding(FrameLayout rootView, ImageView bClose, MaterialButton bSubscribe, TextView subTitle,
            InteractiveTextView tPrice, InteractiveTextView tPriceTitle, TextView tPrivacy, TextView tRestore,
            TextView tTermsOfUse, TextView tTitle, PlayerView videoView) {
        this.rootView = rootView;
        this.closeButton = bClose;
        this.subscribeButton = bSubscribe;
        this.subTitle = subTitle;
        this.priceText = tPrice;
        this.priceTitle = tPriceTitle;
        this.privacyText = tPrivacy;
        this.restoreText = tRestore;
        this.termsText = tTermsOfUse;
        this.titleText = tTitle;
        this.videoView = videoView;
        this.titleView = tTitle;
        this.subtitleView = subTitle;
    }

    public static PremiumSliderBinding inflate(LayoutInflater inflater) {
        FrameLayout root = (FrameLayout) inflater.inflate(R.layout.activity_premium_slider, null, false);
        // find infers InteractiveTextView for tPrice and tPriceTitle from the parameter types, so
        // if the layout declares either as a plain TextView this call throws ClassCastException.
        // The PlayerView is looked up last, under id videoView.
        return new PremiumSliderBinding(root, PremiumTwoOption2Binding.find(root, R.id.bClose),
                PremiumTwoOption2Binding.find(root, R.id.bSubscribe), PremiumTwoOption2Binding.find(root, R.id.subTitle),
                PremiumTwoOption2Binding.find(root, R.id.tPrice), PremiumTwoOption2Binding.find(root, R.id.tPriceTitle),
                PremiumTwoOption2Binding.find(root, R.id.tPrivacy), PremiumTwoOption2Binding.find(root, R.id.tRestore),
                PremiumTwoOption2Binding.find(root, R.id.tTermsOfUse), PremiumTwoOption2Binding.find(root, R.id.tTitle),
                PremiumTwoOption2Binding.find(root, R.id.videoView));
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
