/*
 * Runs a subscription screen with a looping background video, texts taken from premium
 * configuration, and a timer that moves a slide index every two seconds. onCreate binds the views,
 * starts the player, fills the texts with a placeholder price and attaches click handlers. When
 * onPremiumStatus gets true it requests products, and onProductsLoaded picks the first product and
 * offer, stores the offer token and shows the store price. onPause cancels the timer and releases
 * the player, and onResume rebuilds the player if needed and starts a fresh timer. The timer
 * thread changes currentSlide and posts SliderTextUpdater to the UI thread.
 */
package com.app.locator_official.ui.premium;

import databinding.PremiumSliderBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.locator_official.R;

import app.premium.SliderActivityBase;
import app.premium.SliderTextUpdater;

import app.ui.ActionClickListener;
import app.ui.OnboardingStepClickListener;

import config.PremiumConfig;

import common.SimpleClickListener;

import com.emirhankolver.itm.InteractiveTextView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

import home.MultiClickListener;
import home.NavClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import internal.Intrinsics;

import com.android.billingclient.api.ProductDetails;

import text.StringUtils;

import kotlin.collections.CollectionsKt;

import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

public final class PremiumActivitySlider extends SliderActivityBase {
    public static final int INITIAL_SLIDE;

    /**
     * Built from ProductSupplier on the first getPremiumInfo call, and the same info object is
     * reused after that.
     */
    public final Lazy productLazy;

    /**
     * Starts at -1 so the first timer run increments it to 0 and shows the first slide.
     */
    public int currentSlide;

    public PremiumActivitySlider() {
        productLazy = LazyKt.lazy(ProductSupplier.INSTANCE);
        currentSlide = -1;
    }

    public PremiumSliderBinding binding;

    public ExoPlayer player;
    public Timer timer;

    /**
     * Stays null until onProductsLoaded receives a non-empty list.
     */
    public ProductDetails selectedProductDetails;

    public String offerToken;

    // Cycles through the three slides, one step every run.
    public final class AutoSlideTask extends TimerTask {
        @Override
        public final void run() {
            // Wraps the index through 0, 1 and 2, so a value of 2 becomes 3 and is reset to 0.
            currentSlide++;
            if (currentSlide > 2)
                currentSlide = 0;

            // Timer tasks run on the timer's own thread, so the view update is posted to the UI
            // thread.
            runOnUiThread(new SliderTextUpdater(PremiumActivitySlider.this));
        }
    }

    /**
     * Reads binding.videoView, so binding must be assigned before this is called.
     */
    public final void setupPlayer() {
        DefaultRenderersFactory config = new DefaultRenderersFactory(this);
        // Lets ExoPlayer try another decoder if the preferred one fails to initialise.
        config.setEnableDecoderFallback(true);
        player = new ExoPlayer.Builder(this, config).build();
        PlayerView playerView = binding.videoView;
        playerView.setPlayer(player);

        ExoPlayer exoPlayer = player;
        if (exoPlayer != null)
            exoPlayer.setRepeatMode(2);

        ExoPlayer playerTemp = player;
        if (playerTemp != null)
            playerTemp.setPlayWhenReady(true);

        Uri uri = RawResourceDataSource.buildRawResourceUri(R.raw.premium);
        MediaItem mediaItem = MediaItem.fromUri(uri);

        Player playerInstance = player;
        if (playerInstance != null)
            playerInstance.setMediaItem(mediaItem);

        ExoPlayer exoPlayerTemp = player;
        // Playback begins once loading finishes, because playWhenReady was set above.
        if (exoPlayerTemp != null)
            exoPlayerTemp.prepare();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent, and the root is later cast to FrameLayout for the binding.
        View view = getLayoutInflater().inflate(R.layout.activity_premium_slider, null, false);
        int id;
        // Each required view is looked up in turn; a missing one leads to the exception below.
        missingId: {
            // id always holds the last ID looked up, so the exception below names the view that
            // was not found.
            id = R.id.bClose;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, R.id.bClose);
            if (closeButton == null)
                break missingId;
            id = R.id.bSubscribe;
            MaterialButton subscribeButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.bSubscribe);
            if (subscribeButton == null)
                break missingId;
            id = R.id.subTitle;
            TextView subTitle = (TextView) ViewBindings.findChildViewById(view, R.id.subTitle);
            if (subTitle == null)
                break missingId;
            id = R.id.tPrice;
            InteractiveTextView priceText = (InteractiveTextView) ViewBindings.findChildViewById(view, R.id.tPrice);
            if (priceText == null)
                break missingId;
            id = R.id.tPriceTitle;
            InteractiveTextView priceTitle = (InteractiveTextView) ViewBindings.findChildViewById(view, R.id.tPriceTitle);
            if (priceTitle == null)
                break missingId;
            id = R.id.tPrivacy;
            TextView privacyText = (TextView) ViewBindings.findChildViewById(view, R.id.tPrivacy);
            if (privacyText == null)
                break missingId;
            id = R.id.tRestore;
            TextView restoreText = (TextView) ViewBindings.findChildViewById(view, R.id.tRestore);
            if (restoreText == null)
                break missingId;
            id = R.id.tTermsOfUse;
            TextView termsText = (TextView) ViewBindings.findChildViewById(view, R.id.tTermsOfUse);
            if (termsText == null)
                break missingId;
            id = R.id.tTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tTitle);
            if (titleText == null)
                break missingId;
            id = R.id.videoView;
            PlayerView videoView = (PlayerView) ViewBindings.findChildViewById(view, R.id.videoView);
            if (videoView == null)
                break missingId;

            binding = new PremiumSliderBinding((FrameLayout) view, closeButton, subscribeButton, subTitle, priceText,
                    priceTitle, privacyText, restoreText, termsText, titleText, videoView);
            // Runs after the binding exists because it attaches the player to binding.videoView.
            setupPlayer();

            binding.titleText.setText(getPremiumInfo().getTitle());
            binding.subTitle.setText(getPremiumInfo().getSubtitle());
            // Fixed placeholder text until onProductsLoaded replaces it with the store's formatted
            // price.
            binding.priceText.setText(StringUtils.replacePlaceholder(getPremiumInfo().getPrice(), "{price}", "14.99$"));
            binding.priceTitle.setText(getPremiumInfo().getPriceTitle());

            binding.subscribeButton.setText(getPremiumInfo().getButton());

            binding.privacyText.setOnClickListener(new NavClickListener(this, 1));
            binding.termsText.setOnClickListener(new MultiClickListener(this, 1));
            binding.restoreText.setOnClickListener(new ActionClickListener(this, 1));
            binding.subscribeButton.setOnClickListener(new OnboardingStepClickListener(this, 1));
            binding.closeButton.setOnClickListener(new SimpleClickListener(this, 1));

            setContentView(binding.rootView);
            return;
        }
        // getResourceName gives the package:type/entry form of the ID for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onProductsLoaded(List<ProductDetails> productDetails) {
        // A null or empty list shows the internet error, and the placeholder price stays on
        // screen.
        if (productDetails != null && !productDetails.isEmpty()) {
            // Only the first product and its first subscription offer are used.
            selectedProductDetails = CollectionsKt.first(productDetails);

            List<ProductDetails.SubscriptionOfferDetails> offerDetails = selectedProductDetails.getSubscriptionOfferDetails();
            // Throws if the product has no subscription offers.
            Intrinsics.checkNotNull(offerDetails);
            ProductDetails.SubscriptionOfferDetails selectedOfferDetails = CollectionsKt.first(offerDetails);

            ProductDetails.PricingPhases pricingPhases = selectedOfferDetails.getPricingPhases();

            List<ProductDetails.PricingPhase> pricingPhaseList = pricingPhases.getPricingPhaseList();
            Intrinsics.checkNotNullExpressionValue(pricingPhaseList, "product.pricingPhases.pricingPhaseList");
            Iterator eveningPricingPhase = pricingPhaseList.iterator();

            // First phase with a non-zero price; none found fails the check below.
            Object pricingElement;
            // Example: phases priced at 0 micros, then 14990000 micros, skip the free phase and
            // stop at the second one.
            do {
                if (!eveningPricingPhase.hasNext()) {
                    pricingElement = null;
                    break;
                }
                pricingElement = eveningPricingPhase.next();
            } while (((ProductDetails.PricingPhase) pricingElement).getPriceAmountMicros() <= 0L);

            Intrinsics.checkNotNull(pricingElement);
            ProductDetails.PricingPhase pricing = (ProductDetails.PricingPhase) pricingElement;
            String token = selectedOfferDetails.getOfferToken();
            Intrinsics.checkNotNullExpressionValue(token, "product.offerToken");
            // Both fields get the same token.
            offerToken = token;
            // The subscribe click (OnboardingStepClickListener) reads it as selectedOfferToken.
            selectedOfferToken = token;

            // getFormattedPrice is the store's own currency-formatted string for the chosen phase.
            binding.priceText.setText(StringUtils.replacePlaceholder(getPremiumInfo().getPrice(), "{price}", pricing.getFormattedPrice()));
            return;
        } else {
            showInternetError();
            return;
        }
    }

    @Override
    public final void onPurchaseResult(boolean success, Boolean alreadyAcknowledged) {
        // Re-enabled on every result, so the user can tap subscribe again.
        binding.subscribeButton.setEnabled(true);

        // A failure flagged as already acknowledged returns with no error shown, and a null flag
        // counts as not acknowledged.
        if (!success && Intrinsics.areEqual(alreadyAcknowledged, Boolean.TRUE))
            return;

        if (success) {
            // Success verifies the subscription, and any other failure shows the purchase error.
            verifySubscription();
        } else {
            showPurchaseError();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        Timer activeTimer = timer;
        // timer is assigned in onResume, which the lifecycle runs before each onPause.
        if (activeTimer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("timer");
        }
        // A cancelled Timer can't take new tasks, which is why onResume creates a new one.
        activeTimer.cancel();
        ExoPlayer exoPlayer = player;
        if (exoPlayer != null) {
            exoPlayer.stop();
        }

        ExoPlayer exoPlayerTemp = player;

        if (exoPlayerTemp != null)
            exoPlayerTemp.release();

        // Cleared so the next onResume knows it must build a new player.
        player = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first resume keeps the player onCreate built.
        if (player == null)
            setupPlayer();

        timer = new Timer();
        // Zero delay and a 2000 ms period give an immediate step, then one every two seconds;
        // currentSlide keeps its value, so after a pause the cycle continues from the last slide.
        timer.schedule(new AutoSlideTask(), 0L, 2000L);
    }

    @Override
    public final void onPremiumStatus(boolean isPremium) {
        // Products are requested only when the flag is true, and the reply arrives through
        // onProductsLoaded.
        if (!isPremium) {
            showInternetError();
            return;
        }

        fetchProducts(getPremiumInfo().getProductId());
    }

    public final PremiumConfig.Texts.Info getPremiumInfo() {
        // The lazy value comes from ProductSupplier and holds a PremiumConfig.Texts.Info.
        return (PremiumConfig.Texts.Info) productLazy.getValue();
    }

    static { INITIAL_SLIDE = 0; }
}
