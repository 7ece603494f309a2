/*
 * Handles success results and screen updates for chat, home, friend details, friends list and
 * profile screens. In accept, kind 0 ends a ChatViewModel fetch with its result and any other kind
 * posts null to HomeSharedViewModel.errorEvent. In onChanged, 1 handles a friend-removal result, 2
 * renders the friends list, and any other value loads the profile photo. Each branch casts target,
 * so kind and target must match. accept kind 0 pairs with LoadResultConsumer kind 0, which handles
 * the failure side of the same fetch.
 */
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
import app.callback.FriendsListErrorDismissAction;
import app.ui.callbacks.NoOpBooleanHandler;
import databinding.ActivityFriendDetailsBinding;
import bindings.MessagesFragmentBinding;
import bindings.ProfileBinding;
import dialogs.ConfirmDialog;
import io.reactivex.rxjava3.functions.Consumer;
import androidx.lifecycle.Observer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenConsumer implements
        Consumer,
        Observer {

    /**
     * Shared by accept and onChanged, but the same value selects different screens in each method.
     */
    public final int kind;
    public final Object target;

    public ScreenConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0 : {
                ChatViewModel viewModel = (ChatViewModel) target;
                MessageResult result = (MessageResult) obj;

                // Clears the loading key before posting. The Pair holds the result first and a
                // null error second, so observers can test the second slot to tell the outcomes
                // apart.
                ChatViewModel.setLoading(viewModel, "getMessageList", false);
                viewModel.messageListEvent.postValue(new Pair<>(result, null));
                break;
            }
            default : {
                HomeSharedViewModel viewModel = (HomeSharedViewModel) target;

                // Signals success on errorEvent with null. The consumed value is ignored.
                viewModel.errorEvent.postValue(null);
                break;
            }
        }
    }

    @Override
    public final void onChanged(final Object obj) {
        switch (kind) {
            case 1 : {
                FriendDetailsActivity activity = (FriendDetailsActivity) target;
                Throwable error = (Throwable) obj;

                internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // The processing dialog is dismissed whatever the outcome, so it never stays up
                // after a result arrives.
                Dialog dialog = activity.processingDialog;
                if (dialog == null) {
                    internal.Intrinsics.throwUninitializedPropertyAccessException("processingDialog");
                    throw null;
                }
                dialog.dismiss();
                if (error != null) {
                    String title = activity.getString(R.string.hata);
                    internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.hata)");
                    String message = activity.getString(R.string.arkadasliktan_cikarilirken_bir_hata);
                    internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.arkad…an_cikarilirken_bir_hata)");
                    String okText = activity.getString(R.string.tamam);
                    internal.Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.tamam)");
                    // On failure the activity stays open and only shows a dialog whose handler is
                    // NoOpBooleanHandler.
                    new ConfirmDialog(
                            activity, title,
                            message, okText,
                            null, 0, null,
                            NoOpBooleanHandler.INSTANCE, 112
                    ).show();
                } else {
                    boolean notification;
                    ActivityFriendDetailsBinding binding = activity.binding;
                    notification = binding != null ? binding.notificationSwitch.isChecked() : false;
                    if (binding != null) {
                        // Success returns to the caller with RESULT_OK (-1), carrying the
                        // notification switch state and friendRemoved set to true, and then
                        // finishes the activity.
                        Intent intent = new Intent();
                        intent.putExtra("notification", notification);
                        intent.putExtra("friendRemoved", true);
                        activity.setResult(-1, intent);
                        activity.finish();
                    } else {
                        internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                break;
            }
            case 2 : {
                MessagesFragment fragment = (MessagesFragment) target;
                Pair event = (Pair) obj;

                internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                MessagesFragmentBinding binding2 = fragment.binding;
                internal.Intrinsics.checkNotNull(binding2);
                // The friends progress indicator is hidden before either branch runs.
                binding2.friendsProgress.setVisibility(8);
                // A non-null event.getSecond() takes the error branch, and event.getFirst() is not read there.
                if (event.getSecond() != null) {
                    Context ctx = fragment.requireContext();
                    internal.Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
                    String title = fragment.getString(R.string.hata);
                    internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.hata)");
                    String message = fragment.getString(R.string.arkadas_listesi_yuklenirken_bir_hata_meydana_geldi);
                    internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.arkad…n_bir_hata_meydana_geldi)");
                    String okText = fragment.getString(R.string.tamam);
                    internal.Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.tamam)");
                    new ConfirmDialog(
                            ctx, title,
                            message, okText,
                            null, 0, null,
                            FriendsListErrorDismissAction.INSTANCE, 112
                    ).show();
                } else {
                    MessagesFragmentBinding binding3 = fragment.binding;
                    internal.Intrinsics.checkNotNull(binding3);
                    View view = binding3.emptyFriendsView;
                    List friends = (List) event.getFirst();
                    internal.Intrinsics.checkNotNull(friends);
                    // An empty list shows emptyFriendsView (0, View.VISIBLE), and any non-empty
                    // list hides it (8, View.GONE).
                    view.setVisibility(friends.isEmpty() ? 0 : 8);
                    FriendsAdapter adapter = fragment.friendsAdapter;
                    List list = (List) event.getFirst();
                    internal.Intrinsics.checkNotNull(list);
                    // adapter.getClass() throws NullPointerException when friendsAdapter is null,
                    // before the list is assigned.
                    adapter.getClass();
                    // The adapter keeps the same list reference it was given, and showFriends() runs after
                    // the swap.
                    adapter.friends = list;
                    adapter.showFriends();
                }
                break;
            }
            default : {
                ProfileActivity activity2 = (ProfileActivity) target;
                String url = (String) obj;

                internal.Intrinsics.checkNotNullParameter(activity2, "this$0");
                ProfileBinding binding4 = activity2.binding;
                if (binding4 == null) {
                    internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The placeholder is hidden (8) when a url is present and shown (0) when it is
                // null.
                binding4.photoPlaceholder.setVisibility(url != null ? 8 : 0);
                RequestBuilder<Drawable> request = Glide.with(activity2)
                        .load(url != null ? Intrinsics.stringPlus(System.getProperty("locator.server", "https://app-server.example"), url) : null);
                ProfileBinding binding5 = activity2.binding;
                if (binding5 == null) {
                    internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The request is bound to photoImage only after the binding has been checked
                // again.
                request.into(binding5.photoImage);
                break;
            }
        }
    }
}
