/*
 * Shows a two-plan subscription paywall over a looping background video. onCreate inflates and
 * checks the layout, fills its texts from a paywall config read once from AppConfig, starts the
 * video and attaches the click listeners. onPremiumStatus passes the two configured product IDs to
 * fetchProducts, and onProductsLoaded stores the returned products and offer tokens and shows
 * their prices. selectOption swaps the backgrounds and text colours between the two plan cards.
 * The player is released in onPause and rebuilt in onResume, so video playback exists only while
 * the activity is in the foreground.
 */
package com.app.locator_official.ui.premium;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.locator_official.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

import config.AppConfig;
import config.RemoteConfig.Paywalls.TwoOptionPaywall;

import databinding.PremiumTwoOption2Binding;

import app.ui.handlers.EmergencyClickListener;

import java.util.List;

import com.android.billingclient.api.ProductDetails;

import app.ui.listeners.ClickActionListener;
import app.ui.listeners.ClickHandler;
import app.ui.listeners.ClickListener;
import app.ui.listeners.MultiClickListener;
import app.ui.listeners.ValidatingClickListener;

import app.premium.PremiumClickListener;
import app.premium.TwoOption2ActivityBase;

import kotlin.jvm.internal.Lambda;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

/**
 * The four non-lifecycle callbacks override methods declared above this class, and the error,
 * verification and fetch helpers it calls (showInternetError, showPurchaseError,
 * verifySubscription, fetchProducts) are inherited from TwoOption2ActivityBase.
 */
public final class PremiumActivityTwoOption2 extends TwoOption2ActivityBase {

    /**
     * selectOption rejects only this value, by throwing, so valid plan numbers start at 1.
     */
    public static final int NO_SELECTION = 0;
    public PremiumTwoOption2Binding binding;
    public ExoPlayer player;
    /**
     * LazyKt.lazy runs ProductsProvider once, on the first getPremiumData call, and hands back
     * that same config object on later calls for this activity instance; if the read throws, the
     * next access tries again.
     */
    public final Lazy lazyProducts = LazyKt.lazy(ProductsProvider.INSTANCE);
    /**
     * Set from list index 1 in onProductsLoaded, while product2 comes from index 0; product1's
     * price goes into tOfferPrice1.
     */
    public ProductDetails product1;
    public ProductDetails product2;
    /**
     * Each token comes from the first SubscriptionOfferDetails of its product, the same offer
     * whose price is displayed.
     */
    public String offerToken1;
    public String offerToken2;
    /**
     * Starts at 2, the value selectOption treats as the monthly card, but onCreate never calls
     * selectOption, so the starting highlight is not drawn by this class.
     */
    public int selectedOption = 2;

    /**
     * The cast assumes the provider's result is a TwoOptionPaywall; the config is read from
     * AppConfig on the first call only.
     */
    public final TwoOptionPaywall getPremiumData() {
        return (TwoOptionPaywall) lazyProducts.getValue();
    }

    /**
     * Reads binding.videoView, so it must run after onCreate has assigned binding; each call
     * builds a new ExoPlayer and overwrites the player field.
     */
    public final void initPlayer() {
        DefaultRenderersFactory factory = new DefaultRenderersFactory(this);
        // With fallback enabled, ExoPlayer tries a lower-priority decoder if the preferred one
        // fails to initialise, instead of failing playback.
        factory.setEnableDecoderFallback(true);
        player = new ExoPlayer.Builder(this, factory).build();
        // 4 is ExoPlayer's RESIZE_MODE_ZOOM, which fills the view at the video's aspect ratio and
        // crops the overflow.
        binding.videoView.setResizeMode(4);
        binding.videoView.setPlayer(player);
        // 2 is ExoPlayer's REPEAT_MODE_ALL; with a single media item it replays that item
        // endlessly.
        player.setRepeatMode(2);
        // Playback begins on its own as soon as prepare() has buffered enough, with no separate
        // play() call.
        player.setPlayWhenReady(true);
        MediaItem videoItem = MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.premium));
        player.setMediaItem(videoItem);
        // Without prepare() the player stays idle and the media item is never loaded.
        player.prepare();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root is attached only later by setContentView.
        View root = getLayoutInflater().inflate(R.layout.activity_premium_two_option2, null, false);
        // Each required child view is looked up in turn; id names the one that is missing
        int id = R.id.bClose;
        ImageView bClose = (ImageView) ViewBindings.findChildViewById(root, R.id.bClose);
        if (bClose != null) {
            id = R.id.bSubscribe;
            MaterialButton bSubscribe = (MaterialButton) ViewBindings.findChildViewById(root, R.id.bSubscribe);
            if (bSubscribe != null) {
                id = R.id.lMonthlyText;
                LinearLayout lMonthlyText = (LinearLayout) ViewBindings.findChildViewById(root, R.id.lMonthlyText);
                if (lMonthlyText != null) {
                    id = R.id.lWeeklyText;
                    LinearLayout lWeeklyText = (LinearLayout) ViewBindings.findChildViewById(root, R.id.lWeeklyText);
                    if (lWeeklyText != null) {
                        id = R.id.monthlyPremium;
                        LinearLayout monthlyPremium = (LinearLayout) ViewBindings.findChildViewById(root, R.id.monthlyPremium);
                        if (monthlyPremium != null) {
                            id = R.id.tOfferPrice1;
                            TextView tOfferPrice1 = (TextView) ViewBindings.findChildViewById(root, R.id.tOfferPrice1);
                            if (tOfferPrice1 != null) {
                                id = R.id.tOfferPrice2;
                                TextView tOfferPrice2 = (TextView) ViewBindings.findChildViewById(root, R.id.tOfferPrice2);
                                if (tOfferPrice2 != null) {
                                    id = R.id.tOfferSubtext1;
                                    TextView tOfferSubtext1 = (TextView) ViewBindings.findChildViewById(root, R.id.tOfferSubtext1);
                                    if (tOfferSubtext1 != null) {
                                        id = R.id.tOfferType;
                                        TextView tOfferType = (TextView) ViewBindings.findChildViewById(root, R.id.tOfferType);
                                        if (tOfferType != null) {
                                            id = R.id.tOfferType2;
                                            TextView tOfferType2 = (TextView) ViewBindings.findChildViewById(root, R.id.tOfferType2);
                                            if (tOfferType2 != null) {
                                                id = R.id.tPrivacy;
                                                TextView tPrivacy = (TextView) ViewBindings.findChildViewById(root, R.id.tPrivacy);
                                                if (tPrivacy != null) {
                                                    id = R.id.tRestore;
                                                    TextView tRestore = (TextView) ViewBindings.findChildViewById(root, R.id.tRestore);
                                                    if (tRestore != null) {
                                                        id = R.id.tSubtext;
                                                        TextView tSubtext = (TextView) ViewBindings.findChildViewById(root, R.id.tSubtext);
                                                        if (tSubtext != null) {
                                                            id = R.id.tTermsOfUse;
                                                            TextView tTermsOfUse = (TextView) ViewBindings.findChildViewById(root,
                                                                    R.id.tTermsOfUse);
                                                            if (tTermsOfUse != null) {
                                                                id = R.id.tTitle;
                                                                TextView tTitle = (TextView) ViewBindings.findChildViewById(root, R.id.tTitle);
                                                                if (tTitle != null) {
                                                                    id = R.id.videoView;
                                                                    PlayerView videoView = (PlayerView) ViewBindings.findChildViewById(root,
                                                                            R.id.videoView);
                                                                    if (videoView != null) {
                                                                        id = R.id.weeklyPremium;
                                                                        LinearLayout weeklyPremium = (LinearLayout) ViewBindings.findChildViewById(root,
                                                                                R.id.weeklyPremium);
                                                                        if (weeklyPremium != null) {
                                                                            // Reached only when all 17 lookups succeeded; the
                                                                            // root is cast to FrameLayout, so a different root
                                                                            // type would throw ClassCastException here.
                                                                            binding = new PremiumTwoOption2Binding((FrameLayout) root,
                                                                                    bClose, bSubscribe, lMonthlyText, lWeeklyText,
                                                                                    monthlyPremium, tOfferPrice1, tOfferPrice2,
                                                                                    tOfferSubtext1, tOfferType, tOfferType2, tPrivacy,
                                                                                    tRestore, tSubtext, tTermsOfUse, tTitle, videoView,
                                                                                    weeklyPremium);
                                                                            // Texts from the paywall config
                                                                            tTitle.setText(getPremiumData().getTitle());
                                                                            binding.tSubtext.setText(getPremiumData().getSubtext());
                                                                            // Options 0 and 1 are read by index, so the config's
                                                                            // option list needs at least two entries or get(1)
                                                                            // throws.
                                                                            binding.tOfferType.setText(((TwoOptionPaywall.Option) getPremiumData()
                                                                                    .getOptions().get(0)).getType());
                                                                            binding.tOfferSubtext1.setText(((TwoOptionPaywall.Option) getPremiumData()
                                                                                    .getOptions().get(0)).getSubtext());
                                                                            binding.tOfferType2.setText(((TwoOptionPaywall.Option) getPremiumData()
                                                                                    .getOptions().get(1)).getType());
                                                                            binding.bSubscribe.setText(getPremiumData().getButtonText());

                                                                            // After this call the player field is non-null, so
                                                                            // the first onResume keeps this player instead of
                                                                            // building another.
                                                                            initPlayer();
                                                                            // Each listener receives this activity and an
                                                                            // integer argument; the two plan cards use different
                                                                            // listener classes with the same argument 5.
                                                                            binding.weeklyPremium.setOnClickListener(new MultiClickListener(this, 5));
                                                                            binding.monthlyPremium.setOnClickListener(new ClickListener(this, 5));
                                                                            binding.tPrivacy.setOnClickListener(new ValidatingClickListener(3, this));
                                                                            binding.tTermsOfUse.setOnClickListener(new ClickActionListener(this, 5));
                                                                            binding.tRestore.setOnClickListener(new ClickHandler(this, 4));
                                                                            binding.bSubscribe.setOnClickListener(new PremiumClickListener(this, 1));
                                                                            binding.bClose.setOnClickListener(new EmergencyClickListener(2, this));

                                                                            // binding.rootView is the root inflated above; the
                                                                            // return skips the exception that follows the nested
                                                                            // checks.
                                                                            setContentView(binding.rootView);
                                                                            return;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null, so id still holds that view's ID;
        // getResourceName turns it into a readable name such as package:id/name.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onProductsLoaded(List<ProductDetails> productDetailsList) {
        // A null or empty result shows the internet error and leaves the products, tokens and
        // price texts unset.
        if (productDetailsList == null || productDetailsList.isEmpty()) {
            showInternetError();
            return;
        }
        productDetailsList.size();
        // Index 1 fills product1, offerToken1 and tOfferPrice1; index 0 fills the second slot
        // below.
        product1 = productDetailsList.get(1);
        List<ProductDetails.SubscriptionOfferDetails> productList = product1.getSubscriptionOfferDetails();
        // First pricing phase with a positive amount
        ProductDetails.PricingPhase pricingPhase = null;
        // Picks the first phase whose amount is above zero, skipping free-trial phases; for phases
        // of 0 and 4,990,000 micros (4.99 in the account's currency) it takes the second and
        // displays its formatted price.
        for (Object phase : ((ProductDetails.SubscriptionOfferDetails) productList.get(0)).getPricingPhases().getPricingPhaseList()) {
            if (((ProductDetails.PricingPhase) phase).getPriceAmountMicros() > 0L) {
                pricingPhase = (ProductDetails.PricingPhase) phase;
                break;
            }
        }
        // The token is taken from the same first offer the price loop read, so the stored token
        // matches the shown price.
        String offerToken = ((ProductDetails.SubscriptionOfferDetails) productList.get(0)).getOfferToken();
        offerToken1 = offerToken;
        binding.tOfferPrice1.setText(pricingPhase.getFormattedPrice());
        // Same steps as above for list index 0: first offer, first priced phase, its token, and
        // the text in tOfferPrice2.
        product2 = productDetailsList.get(0);
        List<ProductDetails.SubscriptionOfferDetails> productList2 = product2.getSubscriptionOfferDetails();
        ProductDetails.PricingPhase pricingPhase2 = null;
        for (Object phase : ((ProductDetails.SubscriptionOfferDetails) productList2.get(0)).getPricingPhases().getPricingPhaseList()) {
            if (((ProductDetails.PricingPhase) phase).getPriceAmountMicros() > 0L) {
                pricingPhase2 = (ProductDetails.PricingPhase) phase;
                break;
            }
        }
        String offerToken2 = ((ProductDetails.SubscriptionOfferDetails) productList2.get(0)).getOfferToken();
        this.offerToken2 = offerToken2;
        binding.tOfferPrice2.setText(pricingPhase2.getFormattedPrice());
    }

    @Override
    public final void onPurchaseResult(boolean restore, Boolean success) {
        // Re-enabled for every outcome, including success, so the button can be pressed again.
        binding.bSubscribe.setEnabled(true);
        // Traced cases: (false, TRUE) returns here; (false, FALSE) and (false, null) reach
        // showPurchaseError; (true, anything) reaches verifySubscription.
        if (!restore && Boolean.TRUE.equals(success)) {
            return;
        }

        // A restore always goes to verifySubscription, whatever the value of success.
        if (restore) {
            verifySubscription();
        } else {
            showPurchaseError();
        }
    }

    // Highlights the chosen plan: 1 = weekly, 2 = monthly
    public final void selectOption(int option) {
        // The field is written before any check, so 0 and out-of-range values stay stored even
        // when the method throws or returns without changing the view.
        selectedOption = option;
        if (option == NO_SELECTION) {
            // throw null raises a NullPointerException.
            throw null; // 0 is not a valid plan
        }
        // Maps option 1 to i = 0 (weeklyPremium highlighted) and option 2 to i = 1 (monthlyPremium
        // highlighted).
        int i = option - 1;
        if (i == 0) {
            binding.weeklyPremium.setBackground(ContextCompat.getDrawable(this, R.drawable.background_rounded_blue));
            binding.monthlyPremium.setBackground(ContextCompat.getDrawable(this, R.drawable.background_rounded_gray));
            binding.lWeeklyText.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_gadient_background_white_stroke));
            binding.lMonthlyText.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_gadient_background_grey_stroke));
            // Text colours follow the card backgrounds. When weekly is chosen, its two texts
            // turn white and the monthly price black. The monthly branch below is the mirror
            // image.
            binding.tOfferPrice2.setTextColor(getColor(R.color.white));
            binding.tOfferPrice1.setTextColor(getColor(R.color.black));
            binding.tOfferSubtext1.setTextColor(getColor(R.color.white));
            return;
        }
        // Any value other than 1 or 2, such as 3 or -1, ends here with both cards left as they
        // were.
        if (i != 1) {
            return;
        }
        // The chosen card gets the blue background and white-stroke inner layout, and the other
        // card gets the gray ones.
        binding.monthlyPremium.setBackground(ContextCompat.getDrawable(this, R.drawable.background_rounded_blue));
        binding.weeklyPremium.setBackground(ContextCompat.getDrawable(this, R.drawable.background_rounded_gray));
        binding.lMonthlyText.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_gadient_background_white_stroke));
        binding.lWeeklyText.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_gadient_background_grey_stroke));
        binding.tOfferPrice2.setTextColor(getColor(R.color.black));
        binding.tOfferPrice1.setTextColor(getColor(R.color.white));
        binding.tOfferSubtext1.setTextColor(getColor(R.color.black));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A player released in onPause cannot be reused, so a new one is built on a resume that
        // has none (the first resume keeps the one onCreate built).
        if (player == null)
            initPlayer();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Both null checks cover a pause with no live player; stop and release free the decoder
        // and video resources.
        if (player != null) {
            player.stop();
        }
        if (player != null) {
            player.release();
        }
        // Clearing the field marks the released player as unusable, so onResume knows to build a
        // new one.
        player = null;
    }

    @Override
    public final void onPremiumStatus(boolean isPremium) {
        // When the flag is false the product fetch is skipped and only the internet error is
        // shown.
        if (!isPremium) {
            showInternetError();
            return;
        }
        // Passes option 0's product ID first and option 1's second, in the same order their texts
        // were set in onCreate.
        fetchProducts(((TwoOptionPaywall.Option) getPremiumData().getOptions().get(0)).getProductId(),
                ((TwoOptionPaywall.Option) getPremiumData().getOptions().get(1)).getProductId());
    }

    /**
     * A stateless Kotlin Function0 singleton given to LazyKt.lazy as the supplier of the paywall
     * config; every activity instance shares INSTANCE.
     */
    public static final class ProductsProvider extends Lambda implements Function0 {
        public static final ProductsProvider INSTANCE = new ProductsProvider();

        public ProductsProvider() {
            // 0 is the lambda's arity, matching Function0's invoke, which takes no arguments.
            super(0);
        }

        @Override
        public final Object invoke() {
            // The value is read from AppConfig each time invoke() is called. Caching, if any, depends
            // on the wrapper that holds this provider.
            return AppConfig.getInstance().getPaywalls().getTwoOption2();
        }
    }

}
