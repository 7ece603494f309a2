/*
 * Click handler shared by two premium screens and chosen by clickType. A value of 0 opens a fixed
 * web page through an ACTION_VIEW intent started from a PremiumActivitySingleOption. Any other
 * value starts a subscription purchase on a PremiumActivityTwoOption2. For a purchase it reads the
 * screen's selectedOption, maps its ordinal to one ProductDetails and the matching offer token,
 * and passes both to purchaseSubscription. The owner must be the subclass that clickType implies,
 * or the cast throws ClassCastException.
 */
package app.premium;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.billingclient.api.ProductDetails;
import internal.Intrinsics;
import com.app.locator_official.ui.premium.PremiumActivitySingleOption;
import com.app.locator_official.ui.premium.PremiumActivityTwoOption2;
import enums.EnumOrdinals;
import kotlin.NoWhenBranchMatchedException;

public final class PremiumClickListener implements View.OnClickListener {
    public final PremiumBaseActivity owner;
    public final int clickType;

    public PremiumClickListener(PremiumBaseActivity owner, int clickType) {
        this.clickType = clickType;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        PremiumActivitySingleOption activityInstance;
        switch (this.clickType) {
            case 0:
                activityInstance = (PremiumActivitySingleOption) this.owner;
                int state = PremiumActivitySingleOption.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activityInstance, "this$0");
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://appvendor.example/privacy-policy"));
                activityInstance.startActivity(intent);
                break;
            default:
                PremiumActivityTwoOption2 activity2 = (PremiumActivityTwoOption2) this.owner;
                int i2 = PremiumActivityTwoOption2.NO_SELECTION;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // A disabled view gets no further clicks, so repeat taps cannot reach this branch
                // again until something re-enables the view.
                view.setEnabled(false);
                int productIndex = EnumOrdinals.ordinal(activity2.selectedOption);
                ProductDetails productDetails;
                // Ordinal 0 selects product2 and ordinal 1 selects product1. Any other ordinal
                // throws NoWhenBranchMatchedException. A selected field that is still null throws
                // here instead of reaching the purchase.
                if (productIndex != 0) {
                    if (productIndex != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    productDetails = activity2.product1;
                    if (productDetails == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("product1");
                        throw null;
                    }
                } else {
                    productDetails = activity2.product2;
                    if (productDetails == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("product2");
                        throw null;
                    }
                }
                int tokenIndex = EnumOrdinals.ordinal(activity2.selectedOption);
                String str;
                // The token choice repeats the same mapping, so the offer token always comes from
                // the same option as the product. For example, ordinal 0 pairs product2 with
                // offerToken2.
                if (tokenIndex != 0) {
                    if (tokenIndex != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    str = activity2.offerToken1;
                    if (str == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("product1OfferToken");
                        throw null;
                    }
                } else {
                    str = activity2.offerToken2;
                    if (str == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("product2OfferToken");
                        throw null;
                    }
                }
                // This call runs only after both lookups succeed.
                activity2.purchaseSubscription(productDetails, str);
                break;
        }
    }
}
