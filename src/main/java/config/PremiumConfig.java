/*
 * Gson model of the "premium" remote-config JSON: a Texts wrapper holding one Info of paywall
 * strings, read through plain getters.
 */
package config;

import com.google.gson.annotations.SerializedName;

/** Shape of the "premium" value in remote config: the Slider paywall's texts. */
public final class PremiumConfig {

    private PremiumConfig() {
    }

    public static final class Texts {
        /**
         * Gson sets these private fields directly from the named keys; a key absent from the JSON
         * leaves its field null.
         */
        @SerializedName("info")
        private Info info;

        public Info info() {
            return info;
        }

        public static final class Info {
            @SerializedName("title")
            private String title;
            @SerializedName("subtitle")
            private String subtitle;
            @SerializedName("price_title")
            private String priceTitle;
            /** Contains "{price}", replaced by the product's price. */
            @SerializedName("price")
            private String price;
            @SerializedName("button")
            private String button;
            @SerializedName("product_id")
            private String productId;
            @SerializedName("first_title")
            private String firstTitle;
            @SerializedName("second_title")
            private String secondTitle;
            @SerializedName("third_title")
            private String thirdTitle;
            @SerializedName("first_subtitle")
            private String firstSubtitle;
            @SerializedName("second_subtitle")
            private String secondSubtitle;
            @SerializedName("third_subtitle")
            private String thirdSubtitle;

            public String getTitle() {
                return title;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getPriceTitle() {
                return priceTitle;
            }

            public String getPrice() {
                return price;
            }

            public String getButton() {
                return button;
            }

            public String getProductId() {
                return productId;
            }

            public String firstTitle() {
                return firstTitle;
            }

            public String secondTitle() {
                return secondTitle;
            }

            public String thirdTitle() {
                return thirdTitle;
            }

            public String firstSubtitle() {
                return firstSubtitle;
            }

            public String secondSubtitle() {
                return secondSubtitle;
            }

            public String thirdSubtitle() {
                return thirdSubtitle;
            }
        }
    }
}
