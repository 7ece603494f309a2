/*
 * Shows a one-plan subscription paywall whose texts and product id come from the "premium"
 * remote-config value. onCreate fills the texts and wires the buttons, and the base class then
 * drives the rest through callbacks. onPremiumStatus asks for the product once billing is
 * connected. onProductsLoaded stores the product and offer token in the base class's
 * selectedProductDetails and selectedOfferToken and shows the price. onPurchaseResult ends a
 * purchase attempt by re-enabling the button and then either verifying the subscription or showing
 * an error.
 */
package com.app.locator_official.ui.premium;

import android.os.Bundle;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import app.premium.PremiumSingleOptionActivityBase;
import app.premium.PremiumClickListener;
import app.ui.handlers.ActivityActionClickListener;
import app.ui.handlers.EmergencyClickListener;
import shared.ActivityClickListener;
import config.AppConfig;
import config.PremiumConfig;
import databinding.PremiumSingleOptionBinding;
import text.StringUtils;

/**
 * Paywall with a single option: one subscription (the premium texts and product id of remote
 * config), bought with the button or the price card; restore, close, terms and privacy.
 */
public final class PremiumActivitySingleOption extends PremiumSingleOptionActivityBase {
    public static final int INITIAL_STATE = 0;
    public static final int DEFAULT_STATE = 0;

    /**
     * Kept in a field because onProductsLoaded and onPurchaseResult write to its views after
     * onCreate has returned.
     */
    public PremiumSingleOptionBinding binding;

    /**
     * Parses the remote-config JSON again on every call, so onCreate and the later price text get
     * separate objects read from the same active config.
     */
    public final PremiumConfig.Texts.Info getPremiumInfo() {
        return AppConfig.getInstance().premium().info();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PremiumSingleOptionBinding.inflate(getLayoutInflater());
        PremiumConfig.Texts.Info info = getPremiumInfo();
        binding.tTitle.setText(info.getTitle());
        binding.subTitle.setText(info.getSubtitle());
        binding.tPriceTitle.setText(info.getPriceTitle());
        binding.bSubscribe.setText(info.getButton());

        binding.bClose.setOnClickListener(view -> closeWithCancel());
        binding.bSubscribe.setOnClickListener(new ActivityClickListener(this, 1));
        binding.priceCard.setOnClickListener(new home.ActivityClickListener(this, 2));
        binding.tTermsOfUse.setOnClickListener(new EmergencyClickListener(1, this));
        binding.tPrivacy.setOnClickListener(new PremiumClickListener(this, 0));
        binding.tRestore.setOnClickListener(new ActivityActionClickListener(this, 2));
        setContentView(binding.rootView);
    }

    @Override
    public final void onPremiumStatus(boolean connected) {
        // Without a connection no product query is made.
        if (!connected) {
            showInternetError();
            return;
        }
        // The product id comes from the same config object that supplied the texts.
        fetchProducts(getPremiumInfo().getProductId());
    }

    @Override
    public final void onProductsLoaded(List<ProductDetails> productDetails) {
        // A missing or empty list, as after a failed query, is shown as a connection error, not as
        // a missing product.
        if (productDetails == null || productDetails.isEmpty()) {
            showInternetError();
            return;
        }
        // The first product and its first offer; the price shown is its first paid phase.
        selectedProductDetails = productDetails.get(0);
        ProductDetails.SubscriptionOfferDetails offer = selectedProductDetails.getSubscriptionOfferDetails().get(0);
        selectedOfferToken = offer.getOfferToken();
        // Free-trial phases have 0 micros and are skipped. For example, phases of 0 and 4 990 000
        // micros show the second phase's formatted price. If every phase is free, the price text
        // stays as the layout set it.
        for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
            if (phase.getPriceAmountMicros() > 0L) {
                binding.tPrice.setText(StringUtils.replacePlaceholder(getPremiumInfo().getPrice(), "{price}",
                        phase.getFormattedPrice()));
                break;
            }
        }
    }

    @Override
    public final void onPurchaseResult(boolean success, Boolean alreadyAcknowledged) {
        // Re-enabled before any branch so the user can try again whatever the outcome.
        binding.bSubscribe.setEnabled(true);
        // A cancelled or already owned purchase ends here without an error.
        if (!success && Boolean.TRUE.equals(alreadyAcknowledged)) {
            return;
        }
        if (success) {
            verifySubscription();
        } else {
            showPurchaseError();
        }
    }
}
