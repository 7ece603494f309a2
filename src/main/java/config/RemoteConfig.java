/*
 * Plain holders that Gson fills from the remote-config JSON: each @SerializedName key maps to the
 * private field below it, and the getters only read those fields back. A Paywalls object holds two
 * TwoOptionPaywall values of the same shape. Each of those has texts and a list of Option entries
 * carrying a type, a subtext and a product id. Keys absent from the JSON leave their fields null,
 * so callers must check every getter, the options list included.
 */
package config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Shapes of the JSON values in remote config. */
public final class RemoteConfig {

    /**
     * Private so the outer class only groups the nested types and is never instantiated.
     */
    private RemoteConfig() {
    }

    /** The "paywalls" value: texts and product ids of the paywalls with two options. */
    public static final class Paywalls {
        @SerializedName("two_option")
        private TwoOptionPaywall twoOption;
        @SerializedName("two_option2")
        private TwoOptionPaywall twoOption2;

        public TwoOptionPaywall getTwoOption() {
            return twoOption;
        }

        public TwoOptionPaywall getTwoOption2() {
            return twoOption2;
        }

        public static final class TwoOptionPaywall {
            @SerializedName("title")
            private String title;
            @SerializedName("subtext")
            private String subtext;
            @SerializedName("button_text")
            private String buttonText;
            @SerializedName("options")
            private List<Option> options;

            public String getTitle() {
                return title;
            }

            public String getSubtext() {
                return subtext;
            }

            public String getButtonText() {
                return buttonText;
            }

            public List<Option> getOptions() {
                return options;
            }

            public static final class Option {
                @SerializedName("type")
                private String type;
                @SerializedName("subtext")
                private String subtext;
                @SerializedName("product_id")
                private String productId;

                public String getType() {
                    return type;
                }

                public String getSubtext() {
                    return subtext;
                }

                public String getProductId() {
                    return productId;
                }
            }
        }
    }
}
