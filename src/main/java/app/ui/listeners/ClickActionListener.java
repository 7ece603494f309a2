/*
 * One click listener shared by several screens: the kind given at construction picks the action,
 * and target is cast to the type that kind expects. Kinds 0 to 4 ask the chat to confirm location
 * sharing, pass TRUE to an add-person dialog's callback, toggle the home options panel, close
 * notifications, or start a purchase. Any other kind opens the terms URL with a view intent. A
 * target that does not match its kind fails with a ClassCastException only when clicked.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.billingclient.api.ProductDetails;
import com.app.locator_official.R;
import com.app.locator_official.ui.chat.ChatActivity;
import com.app.locator_official.ui.home.fragments.HomeFragment;
import com.app.locator_official.ui.notifications.NotificationsActivity;
import com.app.locator_official.ui.premium.PremiumActivityDark;
import com.app.locator_official.ui.premium.PremiumActivityTwoOption2;
import databinding.FragmentHomeBinding;
import dialogs.AddPersonDialog;
import dialogs.ConfirmDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * target is typed only as a context-menu listener, a type that activities, fragments and
     * dialogs all implement, so each case must cast it.
     */
    public ClickActionListener(View.OnCreateContextMenuListener target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // kind selects which screen's click action runs on target
        switch (kind) {
            case 0: {
                ChatActivity activity = (ChatActivity) this.target;
                String title = activity.getString(R.string.konum_bilgilerini_paylas);
                String message = activity.getString(R.string.mevcut_konum_bilgini_paylasmak_istediginden_emin_misin);
                String confirmText = activity.getString(R.string.paylas);
                ChatSendCallback callback = new ChatSendCallback(activity);
                // Nothing is shared here: ChatSendCallback is handed to the confirm dialog rather
                // than run directly.
                new ConfirmDialog(activity, title, message, confirmText, null, R.drawable.ic_location, null, callback, 64).show();
                return;
            }
            case 1: {
                AddPersonDialog dialog = (AddPersonDialog) this.target;
                // The dialog's own callback receives TRUE first, then the dialog switches to
                // showing the adding text.
                dialog.callback.invoke(Boolean.TRUE);
                String text = dialog.getContext().getString(R.string.ekleniyor);
                dialog.showProgress(text);
                return;
            }
            case 2: {
                HomeFragment fragment = (HomeFragment) this.target;
                FragmentHomeBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // Toggle: a VISIBLE options layout becomes GONE, and one that is INVISIBLE or GONE
                // becomes VISIBLE.
                boolean visible = binding.optionsLayout.getVisibility() == View.VISIBLE;
                FragmentHomeBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.optionsLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
                return;
            }
            case 3: {
                NotificationsActivity activity = (NotificationsActivity) this.target;
                activity.finish();
                return;
            }
            case 4: {
                PremiumActivityDark activity = (PremiumActivityDark) this.target;
                // Disabling the clicked view first keeps a second tap from starting another
                // purchase with the same product and offer.
                v.setEnabled(false);
                ProductDetails productDetails = activity.selectedProductDetails;
                String offerToken = activity.selectedOfferToken;
                activity.startPurchase(productDetails, offerToken);
                return;
            }
            default: {
                // Every kind outside 0 to 4, negative ones included, lands here, so target must
                // then be a PremiumActivityTwoOption2.
                Context context = (PremiumActivityTwoOption2) this.target;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://app.example/terms"));
                context.startActivity(intent);
                return;
            }
        }
    }

    private final View.OnCreateContextMenuListener target;
    private final int kind;
}
