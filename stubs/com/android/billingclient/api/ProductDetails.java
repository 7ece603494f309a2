/*
 * Stand-in for Google Play Billing (com.android.billingclient:billing cannot run here: there is no
 * Play Store), written from the app's calls: a product as queryProductDetailsAsync answers
 * it: one subscription offer with one pricing phase, whose plain USD price is fixed by the
 * product id (from 0.99 to 19.99).
 */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

public final class ProductDetails {

    private final String productId;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    ProductDetails(String productId) {
        this.productId = productId;
        // Real prices come from the Play Console in the user's currency; here the id's hash fixes
        // the price: a hash whose floorMod by 20 is 4 gives 5,000,000 - 10,000 = 4,990,000 micros,
        // shown as $4.99.
        long priceAmountMicros = (Math.floorMod(productId.hashCode(), 20) + 1) * 1_000_000L - 10_000L;
        PricingPhase price = new PricingPhase(priceAmountMicros);
        this.subscriptionOfferDetails = Collections.singletonList(
                new SubscriptionOfferDetails("standin-offer-" + productId, new PricingPhases(Collections.singletonList(price))));
    }

    public String getProductId() {
        return productId;
    }

    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static final class SubscriptionOfferDetails {

        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {

        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    public static final class PricingPhase {

        private final long priceAmountMicros;
        private final String formattedPrice;
        private final String priceCurrencyCode = "USD";

        PricingPhase(long priceAmountMicros) {
            this.priceAmountMicros = priceAmountMicros;
            this.formattedPrice = String.format(Locale.US, "$%d.%02d", priceAmountMicros / 1_000_000L,
                    priceAmountMicros % 1_000_000L / 10_000L);
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }
}
