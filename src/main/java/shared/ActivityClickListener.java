/*
 * Handles clicks for three screens chosen by kind and casts target to the activity that kind
 * expects, so a mismatched pair throws ClassCastException. Kind 0 sends a back press through the
 * PickLocationActivity's dispatcher. Kind 1 starts a subscription purchase on
 * PremiumActivitySingleOption. Any other kind opens SettingsActivity from ProfileActivity.
 */
package shared;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.ProductDetails;

import com.app.locator_official.ui.location.PickLocationActivity;
import com.app.locator_official.ui.premium.PremiumActivitySingleOption;
import com.app.locator_official.ui.profile.ProfileActivity;
import com.app.locator_official.ui.settings.SettingsActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity target;

    public ActivityClickListener(AppCompatActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                PickLocationActivity pickLocationActivity = (PickLocationActivity) this.target;
                internal.Intrinsics.checkNotNullParameter(pickLocationActivity, "this$0");
                pickLocationActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            case 1: {
                PremiumActivitySingleOption premiumActivity = (PremiumActivitySingleOption) this.target;
                internal.Intrinsics.checkNotNullParameter(premiumActivity, "this$0");
                // The view is disabled before the checks below, so it stays disabled if either
                // selectedProductDetails or selectedOfferToken is null and the call throws.
                view.setEnabled(false);
                ProductDetails selectedProductDetails = premiumActivity.selectedProductDetails;
                if (selectedProductDetails == null) {
                    internal.Intrinsics.throwUninitializedPropertyAccessException("selectedProductDetails");
                    throw null;
                }
                String selectedOfferToken = premiumActivity.selectedOfferToken;
                // Both the product details and the offer token must be set before the purchase
                // starts; if either is missing, the call throws instead of purchasing.
                if (selectedOfferToken != null) {
                    premiumActivity.purchaseSubscription(selectedProductDetails, selectedOfferToken);
                    return;
                } else {
                    internal.Intrinsics.throwUninitializedPropertyAccessException("selectedOfferToken");
                    throw null;
                }
            }
            // Any kind other than 0 or 1 lands here, for example 2 or -1.
            default: {
                ProfileActivity profileActivity = (ProfileActivity) this.target;
                internal.Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                profileActivity.startActivity(new Intent(profileActivity, SettingsActivity.class));
                return;
            }
        }
    }
}
