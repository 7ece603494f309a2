/*
 * Click handler for two screens, selected by stepIndex. With 0 it moves the onboarding forward one
 * page. On page 2 it finishes the onboarding; otherwise it bumps currentPage, calls updatePage,
 * refreshes the three indicator circles and sets the title and description text for the new page.
 * Any other value treats the target as a PremiumActivitySlider and starts a subscription purchase
 * for its selected product and offer token. The target's type must match stepIndex, or the cast
 * fails.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.app.locator_official.R;
import com.app.locator_official.ui.onboarding.OnboardingActivity;
import com.app.locator_official.ui.premium.PremiumActivitySlider;

import databinding.OnboardingBinding;

import internal.Intrinsics;

import com.android.billingclient.api.ProductDetails;

public final class OnboardingStepClickListener implements View.OnClickListener {
    public final int stepIndex;
    public final AppCompatActivity target;

    public OnboardingStepClickListener(AppCompatActivity activity, int stepIndex) {
        this.stepIndex = stepIndex;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        int titleRes;
        int descriptionRes;
        switch (this.stepIndex) {
            case 0:
                OnboardingActivity onboardingActivity = (OnboardingActivity) this.target;
                int onboardingInit = OnboardingActivity.STATIC_INIT;
                Intrinsics.checkNotNullParameter(onboardingActivity, "this$0");
                // Pages run from 0 to 2, with 2 as the last.
                int currentPage = onboardingActivity.currentPage;
                // The last page finishes the onboarding
                if (currentPage == 2) {
                    onboardingActivity.finishOnboarding();
                    return;
                }
                // The page is advanced before any view is updated, so updatePage and
                // updateIndicator below see the new value.
                onboardingActivity.currentPage = currentPage + 1;
                onboardingActivity.updatePage();
                // binding is read again before each use; each null check ends in the same
                // uninitialized-property exception.
                OnboardingBinding binding = onboardingActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CardView cardView = binding.circle1;
                Intrinsics.checkNotNullExpressionValue(cardView, "binding.circle1");
                // The second argument is the circle's page index, 0 to 2, passed with circle1,
                // circle2 and circle3 in that order.
                onboardingActivity.updateIndicator(cardView, 0);
                OnboardingBinding binding2 = onboardingActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CardView cardView2 = binding2.circle2;
                Intrinsics.checkNotNullExpressionValue(cardView2, "binding.circle2");
                onboardingActivity.updateIndicator(cardView2, 1);
                OnboardingBinding binding3 = onboardingActivity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CardView cardView3 = binding3.circle3;
                Intrinsics.checkNotNullExpressionValue(cardView3, "binding.circle3");
                onboardingActivity.updateIndicator(cardView3, 2);
                OnboardingBinding binding4 = onboardingActivity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView = binding4.titleText;
                int titlePage = onboardingActivity.currentPage;
                // Example: clicking on page 0 makes currentPage 1, which picks
                // R.string.mesajlasma. Clicking on page 1 makes it 2, which falls to the else-if
                // branch and picks R.string.konum_bildirimleri.
                if (titlePage == 0) {
                    titleRes = R.string.gercek_zamanli_konum;
                } else if (titlePage != 1) {
                    titleRes = R.string.konum_bildirimleri;
                } else {
                    titleRes = R.string.mesajlasma;
                }
                textView.setText(onboardingActivity.getString(titleRes));
                OnboardingBinding binding5 = onboardingActivity.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                TextView textView2 = binding5.descriptionText;
                int descriptionPage = onboardingActivity.currentPage;
                // Same page mapping as the title: 0, 1 and any other value each pick their own
                // description string.
                if (descriptionPage == 0) {
                    descriptionRes = R.string.istediginiz_kisinin_gercek_zamanli_olarak_konumunu_takip_edebilirsiniz;
                } else if (descriptionPage != 1) {
                    descriptionRes = R.string.arkadaslarinizin_nerede_olduklarini_aninda;
                } else {
                    descriptionRes = R.string.sevdiklerinizle_konum_bilginizi_payla_abilir_ve_onlar_haberdar_edebilirsiniz;
                }
                textView2.setText(onboardingActivity.getString(descriptionRes));
                return;
            default:
                PremiumActivitySlider premiumActivitySlider = (PremiumActivitySlider) this.target;
                int sliderInit = PremiumActivitySlider.INITIAL_SLIDE;
                Intrinsics.checkNotNullParameter(premiumActivitySlider, "this$0");
                // Disabling the clicked view first stops repeated taps from starting a second
                // purchase; nothing in this handler turns it back on.
                view.setEnabled(false);
                ProductDetails productDetails = premiumActivitySlider.selectedProductDetails;
                // Both selectedProductDetails and selectedOfferToken must be set before the click;
                // a missing one throws and leaves the view disabled.
                if (productDetails == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedProductDetails");
                    throw null;
                }
                String offerToken = premiumActivitySlider.selectedOfferToken;
                if (offerToken == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("selectedOfferToken");
                    throw null;
                }
                // The chosen product and offer token go together to purchaseSubscription, which
                // takes over the purchase from here.
                premiumActivitySlider.purchaseSubscription(productDetails, offerToken);
                return;
        }
    }
}
