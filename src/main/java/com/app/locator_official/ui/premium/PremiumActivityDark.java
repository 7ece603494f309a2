/*
 * Shows the dark paywall and reacts to its base class's billing callbacks. onCreate fills the
 * texts from remote config and wires the buttons. onPremiumStatus fetches the configured product
 * once connected. onProductsLoaded stores the product and offer token the subscribe button uses
 * and shows the price. onPurchaseResult re-enables subscribe and then verifies or reports.
 */
package com.app.locator_official.ui.premium;

import android.os.Bundle;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import app.premium.PremiumDarkActivityBase;
import app.ui.listeners.ClickActionListener;
import app.ui.listeners.ClickHandler;
import app.ui.listeners.ClickListener;
import app.ui.listeners.MultiClickListener;
import app.ui.listeners.ValidatingClickListener;
import config.AppConfig;
import config.PremiumConfig;
import databinding.PremiumDarkBinding;
import text.StringUtils;

/**
 * Dark paywall: one subscription (the premium texts and product id of remote config), with
 * subscribe, restore, close, terms and privacy.
 */
public final class PremiumActivityDark extends PremiumDarkActivityBase {
    public static final int CLASS_INIT = 0;

    public PremiumDarkBinding binding;

    public final PremiumConfig.Texts.Info getPremiumInfo() {
        // AppConfig is read on every call, so the texts and product id reflect the config held at
        // that moment.
        return AppConfig.getInstance().premium().info();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PremiumDarkBinding.inflate(getLayoutInflater());
        PremiumConfig.Texts.Info info = getPremiumInfo();
        binding.tTitle.setText(info.getTitle());
        binding.subTitle.setText(info.getSubtitle());
        binding.tPriceTitle.setText(info.getPriceTitle());
        binding.bSubscribe.setText(info.getButton());

        binding.bClose.setOnClickListener(new ClickHandler(this, 3));
        binding.bSubscribe.setOnClickListener(new ClickActionListener(this, 4));
        binding.tTermsOfUse.setOnClickListener(new ClickListener(this, 4));
        binding.tPrivacy.setOnClickListener(new MultiClickListener(this, 4));
        binding.tRestore.setOnClickListener(new ValidatingClickListener(2, this));
        setContentView(binding.rootView);
    }

    @Override
    public final void onPremiumStatus(boolean connected) {
        // A lost connection shows the same error as an empty product list.
        if (!connected) {
            showInternetError();
            return;
        }
        fetchProducts(getPremiumInfo().getProductId());
    }

    @Override
    public final void onProductsLoaded(List<ProductDetails> productDetails) {
        // In this case selectedProductDetails and selectedOfferToken keep whatever values they had
        // before.
        if (productDetails == null || productDetails.isEmpty()) {
            showInternetError();
            return;
        }
        // The first product and its first offer; the price shown is its first paid phase.
        selectedProductDetails = productDetails.get(0);
        ProductDetails.SubscriptionOfferDetails offer = selectedProductDetails.getSubscriptionOfferDetails().get(0);
        selectedOfferToken = offer.getOfferToken();
        for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
            // Phases with 0 micros are passed over. For phases [0, 4990000] the second phase's
            // formatted price is shown; if every phase is free, tPrice keeps its layout text.
            if (phase.getPriceAmountMicros() > 0L) {
                binding.tPrice.setText(StringUtils.replacePlaceholder(getPremiumInfo().getPrice(), "{price}",
                        phase.getFormattedPrice()));
                break;
            }
        }
    }

    /** The subscribe button's purchase (ClickActionListener kind 4). */
    public final void startPurchase(ProductDetails productDetails, String offerToken) {
        // Delegates straight to the base class with the product and offer token it is given.
        purchaseSubscription(productDetails, offerToken);
    }

    @Override
    public final void onPurchaseResult(boolean success, Boolean alreadyAcknowledged) {
        // The button is re-enabled first, so every outcome, including the early return, frees it.
        binding.bSubscribe.setEnabled(true);
        // A cancelled or already owned purchase ends here without an error.
        if (!success && Boolean.TRUE.equals(alreadyAcknowledged)) {
            return;
        }
        // Only success triggers verification. (false, null) or (false, FALSE) shows the purchase
        // error, while (false, TRUE) has already returned silently above.
        if (success) {
            verifySubscription();
        } else {
            showPurchaseError();
        }
    }
}
