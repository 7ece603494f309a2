/*
 * Shows a two-plan subscription paywall built from the "two_option" paywall in remote config.
 * onCreate fills both cards and wires the taps, and selectPlan recolours the cards and records the
 * choice in selectedPlan. When billing connects, onPremiumStatus asks for both products in option
 * order. onProductsLoaded keeps each product with its first offer's token and writes the prices,
 * and onPurchaseResult handles the outcome the same way as the single-option screen.
 */
package com.app.locator_official.ui.premium;

import android.os.Bundle;
import android.widget.TextView;

import com.android.billingclient.api.ProductDetails;
import com.app.locator_official.R;

import java.util.List;

import app.premium.TwoOptionActivityBase;
import app.ui.callbacks.ActionClickListener;
import app.ui.callbacks.ConfirmClickListener;
import app.ui.callbacks.NavigationClickListener;
import app.ui.callbacks.ShortcutClickListener;
import config.AppConfig;
import config.RemoteConfig.Paywalls.TwoOptionPaywall;
import databinding.PremiumTwoOptionBinding;

/**
 * Paywall with two plans (the "two_option" paywall of remote config): plan 1 is option 0 (list[0],
 * product2), plan 2 is option 1 (list[1], product1) and is chosen at the start.
 */
public final class PremiumActivityTwoOption extends TwoOptionActivityBase {
    public static final int NO_PLAN = 0;

    /** The plans by ordinal: plan 1 is ordinal 0, plan 2 ordinal 1. */
    public enum Plan {
        PLAN1,
        PLAN2
    }

    public PremiumTwoOptionBinding binding;
    /**
     * onCreate never calls selectPlan, so the cards keep their layout backgrounds until the first
     * tap, even though plan 2 is already recorded as chosen.
     */
    public Plan selectedPlan = Plan.PLAN2;
    /**
     * The numbering is crossed: product1 belongs to options[1] and plan 2's price, and product2 to
     * options[0] and plan 1's. Keep each product paired with its own offer token field.
     */
    public ProductDetails product1;
    public ProductDetails product2;
    public String product1OfferToken;
    public String product2OfferToken;

    public final TwoOptionPaywall getPremiumData() {
        return AppConfig.getInstance().getPaywalls().getTwoOption();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PremiumTwoOptionBinding.inflate(getLayoutInflater());
        TwoOptionPaywall paywall = getPremiumData();
        binding.tTitle.setText(paywall.getTitle());
        binding.tSubtext.setText(paywall.getSubtext());
        // Index 0 feeds plan 1's card and index 1 plan 2's; a list shorter than two throws here.
        binding.tPlan1Type.setText(paywall.getOptions().get(0).getType());
        binding.tPlan1Subtext.setText(paywall.getOptions().get(0).getSubtext());
        binding.tPlan2Type.setText(paywall.getOptions().get(1).getType());
        binding.tPlan2Subtext.setText(paywall.getOptions().get(1).getSubtext());
        binding.bSubscribe.setText(paywall.getButtonText());

        binding.plan1Card.setOnClickListener(new NavigationClickListener(this, 2));
        binding.plan2Card.setOnClickListener(new ActionClickListener(1, this));
        binding.bSubscribe.setOnClickListener(new ShortcutClickListener(4, this));
        binding.tPrivacy.setOnClickListener(new ConfirmClickListener(4, this));
        binding.tTermsOfUse.setOnClickListener(new app.callback.NavigationClickListener(3, this));
        binding.tRestore.setOnClickListener(new app.callback.ActionClickListener(4, this));
        binding.bClose.setOnClickListener(new dialogs.ActionClickListener(this, 5));
        setContentView(binding.rootView);
    }

    /** Chooses plan 1 or 2: the chosen card turns blue with white text, the other grey. */
    public final void selectPlan(int plan) {
        // plan is 1-based: 1 gives PLAN1 and 2 gives PLAN2, while 0 or 3 throws
        // ArrayIndexOutOfBoundsException.
        selectedPlan = Plan.values()[plan - 1];
        boolean first = selectedPlan == Plan.PLAN1;
        binding.plan1Card.setBackground(getDrawable(first ? R.drawable.background_rounded_blue : R.drawable.background_rounded_gray));
        binding.plan2Card.setBackground(getDrawable(first ? R.drawable.background_rounded_gray : R.drawable.background_rounded_blue));
        int plan1Text = getColor(first ? R.color.white : R.color.black);
        int plan2Text = getColor(first ? R.color.black : R.color.white);
        // The type, subtext and price of each card share one colour, so the chosen card reads
        // white on blue.
        for (TextView text : new TextView[]{binding.tPlan1Type, binding.tPlan1Subtext, binding.tPlan1Price}) {
            text.setTextColor(plan1Text);
        }
        for (TextView text : new TextView[]{binding.tPlan2Type, binding.tPlan2Subtext, binding.tPlan2Price}) {
            text.setTextColor(plan2Text);
        }
    }

    @Override
    public final void onPremiumStatus(boolean connected) {
        if (!connected) {
            showInternetError();
            return;
        }
        // Option 0's product id is passed first, then option 1's.
        List<TwoOptionPaywall.Option> options = getPremiumData().getOptions();
        fetchProducts(options.get(0).getProductId(), options.get(1).getProductId());
    }

    @Override
    public final void onProductsLoaded(List<ProductDetails> productDetails) {
        // Fewer than two products, for example when one id is unknown to the store, counts as a
        // connection error and leaves both prices blank.
        if (productDetails == null || productDetails.size() < 2) {
            showInternetError();
            return;
        }
        // Index 1 is taken as option 1's product and shown on plan 2's card; index 0 goes to plan
        // 1's card below.
        product1 = productDetails.get(1);
        product1OfferToken = showPrice(product1, binding.tPlan2Price);
        product2 = productDetails.get(0);
        product2OfferToken = showPrice(product2, binding.tPlan1Price);
    }

    /** Shows the first paid phase of the product's first offer and gives that offer's token. */
    private String showPrice(ProductDetails product, TextView priceView) {
        ProductDetails.SubscriptionOfferDetails offer = product.getSubscriptionOfferDetails().get(0);
        // Shows the first phase priced above 0 micros, so a free trial phase is passed over.
        for (ProductDetails.PricingPhase phase : offer.getPricingPhases().getPricingPhaseList()) {
            if (phase.getPriceAmountMicros() > 0L) {
                priceView.setText(phase.getFormattedPrice());
                break;
            }
        }
        // The token is returned even when no paid phase was found, so the product still gets an
        // offer token.
        return offer.getOfferToken();
    }

    @Override
    public final void onPurchaseResult(boolean success, Boolean alreadyAcknowledged) {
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
