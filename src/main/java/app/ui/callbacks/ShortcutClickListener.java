/*
 * Handles another set of clicks for seven screens, picked by the action code and run against a
 * target cast to the matching screen. Most cases navigate: they open chat with the friend sent as
 * JSON, reach notifications through the ad loader, clear a message selection, swap the picker for
 * the dark premium screen, go back, or open a web page. Code 4 is the purchase step. It disables
 * the tapped view, takes the product and offer token that match the selected plan, and starts the
 * subscription purchase. Values outside 0 to 5 reach the default, which needs a SettingsActivity.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.locator_official.ui.chat.ChatActivity;
import com.app.locator_official.ui.friends.FriendDetailsActivity;
import com.app.locator_official.ui.home.fragments.HomeFragment;
import com.app.locator_official.ui.home.fragments.MessagesFragment;
import com.app.locator_official.ui.premium.PickerActivity;
import com.app.locator_official.ui.premium.PremiumActivityDark;
import com.app.locator_official.ui.premium.PremiumActivityTwoOption;
import com.app.locator_official.ui.profile.EditProfileActivity;
import com.app.locator_official.ui.settings.SettingsActivity;
import com.android.billingclient.api.ProductDetails;
import com.google.gson.Gson;
import app.core2.AdLoader;
import app.callback.OpenNotificationsAction;
import app.api.model.FriendsListResult;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ShortcutClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public ShortcutClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0:
                FriendDetailsActivity friendDetailsActivity = (FriendDetailsActivity) target;
                int friendDetailsInit = FriendDetailsActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(friendDetailsActivity, "this$0");
                FriendsListResult.StoryItem storyItem = friendDetailsActivity.userData;
                if (storyItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("userData");
                    throw null;
                }
                Intent intent = new Intent(friendDetailsActivity, ChatActivity.class);
                // The whole story item travels as a Gson JSON string under "userData", so
                // ChatActivity must parse it back into the same type.
                intent.putExtra("userData", new Gson().toJson(storyItem));
                friendDetailsActivity.startActivity(intent);
                return;
            case 1:
                HomeFragment homeFragment = (HomeFragment) target;
                int homeInit = HomeFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                AdLoader adLoader = homeFragment.getAdHelper();
                FragmentActivity requireActivity = homeFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                // The host activity and an OpenNotificationsAction go to the ad loader together.
                // This click returns as soon as showAd does.
                adLoader.showAd(requireActivity, new OpenNotificationsAction(homeFragment));
                return;
            case 2:
                MessagesFragment messagesFragment = (MessagesFragment) target;
                int messagesInit = MessagesFragment.CLASS_INIT;
                Intrinsics.checkNotNullParameter(messagesFragment, "this$0");
                // Only the adapter's selection is reset. No dialog appears and nothing is deleted
                // on this path.
                messagesFragment.adapter.clearSelection();
                return;
            case 3:
                PickerActivity pickerActivity = (PickerActivity) target;
                int pickerInit = PickerActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(pickerActivity, "this$0");
                pickerActivity.startActivity(new Intent(pickerActivity, PremiumActivityDark.class));
                // Finishing the picker keeps it off the back stack behind the dark premium screen.
                pickerActivity.finish();
                return;
            case 4:
                PremiumActivityTwoOption premiumActivityTwoOption = (PremiumActivityTwoOption) target;
                int premiumInit = PremiumActivityTwoOption.NO_PLAN;
                Intrinsics.checkNotNullParameter(premiumActivityTwoOption, "this$0");
                // The tapped view is disabled first, so repeated taps cannot start a second
                // purchase. This case never re-enables it.
                view.setEnabled(false);
                // The plan's ordinal picks the product. Ordinal 0 uses product2, 1 uses product1,
                // and any other value throws NoWhenBranchMatchedException. If the chosen product
                // is not yet set, UninitializedPropertyAccessException is thrown.
                int ordinal = premiumActivityTwoOption.selectedPlan.ordinal();
                ProductDetails productDetails = premiumActivityTwoOption.product2;
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        productDetails = premiumActivityTwoOption.product1;
                        if (productDetails == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("product1");
                            throw null;
                        }
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (productDetails == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("product2");
                    throw null;
                }
                // The offer token follows the same mapping. Ordinal 1 calls
                // purchaseSubscription(product1, product1OfferToken), and ordinal 0 pairs product2
                // with product2OfferToken.
                int ordinal2 = premiumActivityTwoOption.selectedPlan.ordinal();
                String offerToken = premiumActivityTwoOption.product2OfferToken;
                if (ordinal2 != 0) {
                    if (ordinal2 == 1) {
                        offerToken = premiumActivityTwoOption.product1OfferToken;
                        if (offerToken == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("product1OfferToken");
                            throw null;
                        }
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (offerToken == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("product2OfferToken");
                    throw null;
                }
                premiumActivityTwoOption.purchaseSubscription(productDetails, offerToken);
                return;
            case 5:
                EditProfileActivity editProfileActivity = (EditProfileActivity) target;
                int editProfileInit = EditProfileActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(editProfileActivity, "this$0");
                // Back goes through the dispatcher, so callbacks registered on it are handled
                // first.
                editProfileActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                // Reached by every code except 0 to 5.
                SettingsActivity settingsActivity = (SettingsActivity) target;
                int settingsInit = SettingsActivity.NO_RESULT_CODE;
                Intrinsics.checkNotNullParameter(settingsActivity, "this$0");
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.setData(Uri.parse("https://vendor.example/privacy-policy"));
                settingsActivity.startActivity(intent2);
                return;
        }
    }
}
