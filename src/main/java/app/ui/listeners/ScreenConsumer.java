package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.app.locator_official.R;
import com.app.locator_official.ui.chat.ChatViewModel;
import com.app.locator_official.ui.friends.FriendDetailsActivity;
import com.app.locator_official.ui.home.fragments.MessagesFragment;
import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;
import com.app.locator_official.ui.profile.ProfileActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import app.adapters.FriendsAdapter;
import app.api.model.MessageResult;
import app.callback.DiscardBooleanD;
import app.ui.callbacks.NoOpBooleanHandler;
import databinding.ActivityFriendDetailsBinding;
import bindings.MessagesFragmentBinding;
import bindings.ProfileBinding;
import dialogs.ConfirmDialog;
import common.StringHelper;

/**
 * One object serves several callback interfaces. kind picks the branch that accept and e run, and
 * target must have the type that branch casts to, or a ClassCastException follows.
 */
public final class ScreenConsumer implements
        of.a_2,
        androidx.lifecycle.w_2 {

    public final int kind;
    public final Object target;

    public ScreenConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 0 is the success path of the chat message list load. Any other kind reports "no error"
     * to the home view model.
     */
    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0 : {
                ChatViewModel viewModel = (ChatViewModel) target;
                MessageResult result = (MessageResult) obj;

                // The getMessageList loading flag is cleared before the result goes out.
                // LoadResultConsumer kind 0 publishes the mirror pair (null, error) on failure.
                ChatViewModel.setLoading(viewModel, "getMessageList", false);
                viewModel.messageListEvent.j(new ag.e_2<>(result, null));
                break;
            }
            default : {
                HomeSharedViewModel viewModel = (HomeSharedViewModel) target;

                viewModel.errorEvent.j(null);
                break;
            }
        }
    }

    /**
     * Kind 1 handles a friend removal result, kind 2 a friends list event, and any other kind a
     * profile photo url.
     */
    @Override
    public final void e(final Object obj) {
        switch (kind) {
            case 1 : {
                FriendDetailsActivity activity = (FriendDetailsActivity) target;
                Throwable error = (Throwable) obj;

                kg.i_2.f(activity, "this$0");
                // The processing dialog is dismissed on both outcomes. A null dialog field ends in
                // the throw below.
                Dialog dialog = activity.processingDialog;
                if (dialog == null) {
                    kg.i_2.l("processingDialog");
                    throw null;
                }
                dialog.dismiss();
                if (error != null) {
                    String string = activity.getString(R.string.hata);
                    kg.i_2.e(string, "getString(R.string.hata)");
                    String string2 = activity.getString(R.string.arkadasliktan_cikarilirken_bir_hata);
                    kg.i_2.e(string2, "getString(R.string.arkad…an_cikarilirken_bir_hata)");
                    String string3 = activity.getString(R.string.tamam);
                    kg.i_2.e(string3, "getString(R.string.tamam)");
                    // On error the activity stays open, and the no-op handler leaves it unchanged
                    // when the dialog is acknowledged.
                    new ConfirmDialog(
                            activity, string,
                            string2, string3,
                            null, 0, null,
                            NoOpBooleanHandler.INSTANCE, 112
                    ).show();
                } else {
                    boolean notification;
                    ActivityFriendDetailsBinding binding = activity.binding;
                    // A null binding never reaches the result intent, because the else branch
                    // throws.
                    notification = binding != null ? binding.notificationSwitch.isChecked() : false;
                    if (binding != null) {
                        Intent intent = new Intent();
                        intent.putExtra("notification", notification);
                        intent.putExtra("friendRemoved", true);
                        // -1 is RESULT_OK. The caller receives the switch state as "notification"
                        // and friendRemoved=true, then the screen closes.
                        activity.setResult(-1, intent);
                        activity.finish();
                    } else {
                        kg.i_2.l("binding");
                        throw null;
                    }
                }
                break;
            }
            case 2 : {
                MessagesFragment fragment = (MessagesFragment) target;
                ag.e_2 event = (ag.e_2) obj;

                kg.i_2.f(fragment, "this$0");
                MessagesFragmentBinding binding2 = fragment.binding;
                kg.i_2.c(binding2);
                // The progress bar is hidden (8, GONE) before either branch, so a failed load does
                // not leave it spinning.
                binding2.friendsProgress.setVisibility(8);
                // A non-null event.r takes the error branch, and event.q is not read there.
                if (event.r != null) {
                    Context ctx = fragment.requireContext();
                    kg.i_2.e(ctx, "requireContext()");
                    String string4 = fragment.getString(R.string.hata);
                    kg.i_2.e(string4, "getString(R.string.hata)");
                    String string5 = fragment.getString(R.string.arkadas_listesi_yuklenirken_bir_hata_meydana_geldi);
                    kg.i_2.e(string5, "getString(R.string.arkad…n_bir_hata_meydana_geldi)");
                    String string6 = fragment.getString(R.string.tamam);
                    kg.i_2.e(string6, "getString(R.string.tamam)");
                    new ConfirmDialog(
                            ctx, string4,
                            string5, string6,
                            null, 0, null,
                            DiscardBooleanD.INSTANCE, 112
                    ).show();
                } else {
                    MessagesFragmentBinding binding3 = fragment.binding;
                    kg.i_2.c(binding3);
                    View view = binding3.emptyFriendsView;
                    List friends = (List) event.q;
                    kg.i_2.c(friends);
                    // The empty view is shown (0) only for an empty list.
                    view.setVisibility(friends.isEmpty() ? 0 : 8);
                    FriendsAdapter adapter = fragment.friendsAdapter;
                    List list = (List) event.q;
                    kg.i_2.c(list);
                    adapter.getClass();
                    // The adapter keeps the same list reference it was given, and f() runs after
                    // the swap.
                    adapter.friends = list;
                    adapter.f();
                }
                break;
            }
            default : {
                ProfileActivity activity2 = (ProfileActivity) target;
                String url = (String) obj;

                kg.i_2.f(activity2, "this$0");
                ProfileBinding binding4 = activity2.binding;
                if (binding4 == null) {
                    kg.i_2.l("binding");
                    throw null;
                }
                // The placeholder is visible only when url is null.
                binding4.photoPlaceholder.setVisibility(url != null ? 8 : 0);
                // A non-null url is joined with the server base before loading. A null url passes
                // null to Glide.
                RequestBuilder<Drawable> j = Glide.with(activity2)
                        .load(url != null ? StringHelper.concat(System.getProperty("locator.server", "https://app-server.example"), url) : null);
                // binding is read again before the image target is resolved, so a null binding
                // still throws at that point.
                ProfileBinding binding5 = activity2.binding;
                if (binding5 == null) {
                    kg.i_2.l("binding");
                    throw null;
                }
                j.into(binding5.photoImage);
                break;
            }
        }
    }
}
