/*
 * Routes a view click to one of five screen actions, chosen by the integer given at construction:
 * opening friend details from chat, closing a dialog, resetting the home map screen, cancelling a
 * premium screen, or starting a purchase restore. Each branch casts the stored target to the type
 * it expects, so a handler built with a type that does not match its target fails with a
 * ClassCastException on the first click. Between clicks it keeps no state; it only reads and
 * changes fields of the target.
 */
package app.ui.listeners;

import android.content.Intent;
import android.os.RemoteException;
import android.view.View;

import com.app.locator_official.ui.chat.ChatActivity;
import com.app.locator_official.ui.friends.FriendDetailsActivity;
import com.app.locator_official.ui.home.fragments.HomeFragment;
import com.app.locator_official.ui.premium.PremiumActivityDark;
import com.app.locator_official.ui.premium.PremiumActivityTwoOption2;
import com.google.gson.Gson;

import databinding.FragmentHomeBinding;
import dialogs.AddPersonDialog;
import dialogs.ProcessingDialog;
import app.api.model.FriendsListResult;
import app.premium.TwoOption2RestoreCoroutine;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.maps.GoogleMap;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * `type` picks the branch, and `target` holds the activity, fragment or dialog cast in that
 * branch.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int type;
    /**
     * Declared as View.OnCreateContextMenuListener because activities, fragments and dialogs all
     * implement it, which lets one field hold any of the targets.
     */
    public final View.OnCreateContextMenuListener target;

    public ClickHandler(View.OnCreateContextMenuListener target, int type) {
        this.type = type;
        this.target = target;
    }

    public final void onClick(View view) {
        // Values 0 to 3 select fixed branches, and every other value, not only 4, falls through to
        // the premium restore branch.
        switch (this.type) {
            case 0:
                ChatActivity chatActivity = (ChatActivity) this.target;
                int chatInit = ChatActivity.CLASS_INIT;
                internal.Intrinsics.checkNotNullParameter(chatActivity, "this$0");
                ActivityResultLauncher<Intent> launcher = chatActivity.friendDetailsLauncher;
                FriendsListResult.StoryItem storyItem = chatActivity.userData;
                if (storyItem != null) {
                    Intent intent = new Intent(chatActivity, FriendDetailsActivity.class);
                    // The friend is passed as a Gson JSON string under "userData", so the details
                    // screen must parse it back into the same model type; "isFromChat" marks the
                    // chat screen as the caller.
                    intent.putExtra("userData", new Gson().toJson(storyItem));
                    intent.putExtra("isFromChat", true);
                    launcher.launch(intent);
                    return;
                }
                // Reached only when userData was never assigned; the click then ends in an
                // exception instead of opening the details screen.
                internal.Intrinsics.throwUninitializedPropertyAccessException("userData");
                throw null;
            case 1:
                AddPersonDialog addPersonDialog = (AddPersonDialog) this.target;
                int defaultIcon = AddPersonDialog.DEFAULT_ICON;
                internal.Intrinsics.checkNotNullParameter(addPersonDialog, "this$0");
                addPersonDialog.dismiss();
                return;
            case 2:
                HomeFragment homeFragment = (HomeFragment) this.target;
                int homeFragmentState = HomeFragment.INITIAL_STATE;
                internal.Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                // The map may not be ready yet, so clearing it is skipped when it is null, while
                // the view reset below still runs.
                GoogleMap map = homeFragment.mapDelegate;
                if (map != null) {
                    map.clear();
                }
                FragmentHomeBinding fragmentHomeBinding = homeFragment.binding;
                internal.Intrinsics.checkNotNull(fragmentHomeBinding);
                // 0 is View.VISIBLE and 8 is View.GONE: the progress view is shown, the result and
                // details panels are hidden, and both texts become "..." until new data is set.
                fragmentHomeBinding.progressView.setVisibility(0);
                FragmentHomeBinding fragmentHomeBinding2 = homeFragment.binding;
                internal.Intrinsics.checkNotNull(fragmentHomeBinding2);
                fragmentHomeBinding2.resultView.setVisibility(8);
                FragmentHomeBinding fragmentHomeBinding3 = homeFragment.binding;
                internal.Intrinsics.checkNotNull(fragmentHomeBinding3);
                fragmentHomeBinding3.detailsView.setVisibility(8);
                FragmentHomeBinding fragmentHomeBinding4 = homeFragment.binding;
                internal.Intrinsics.checkNotNull(fragmentHomeBinding4);
                fragmentHomeBinding4.subtitleText.setText("...");
                FragmentHomeBinding fragmentHomeBinding5 = homeFragment.binding;
                internal.Intrinsics.checkNotNull(fragmentHomeBinding5);
                fragmentHomeBinding5.titleText.setText("...");
                return;
            case 3:
                PremiumActivityDark premiumActivityDark = (PremiumActivityDark) this.target;
                int darkInit = PremiumActivityDark.CLASS_INIT;
                internal.Intrinsics.checkNotNullParameter(premiumActivityDark, "this$0");
                premiumActivityDark.closeWithCancel();
                return;
            default:
                PremiumActivityTwoOption2 premiumActivityTwoOption2 = (PremiumActivityTwoOption2) this.target;
                int noSelection = PremiumActivityTwoOption2.NO_SELECTION;
                internal.Intrinsics.checkNotNullParameter(premiumActivityTwoOption2, "this$0");
                // The processing dialog is shown first and passed to the coroutine together with
                // the activity; nothing in this method dismisses it.
                ProcessingDialog processingDialog = new ProcessingDialog(premiumActivityTwoOption2);
                processingDialog.show();
                // Launching in the activity's lifecycleScope ties the restore to the activity's
                // lifecycle, so it is cancelled if the activity is destroyed; the default start
                // mode schedules it at once.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(premiumActivityTwoOption2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TwoOption2RestoreCoroutine(premiumActivityTwoOption2, processingDialog, null));
                return;
        }
    }
}
