/*
 * Routes load results to view models and renders list and profile states. kind picks the branch.
 * In accept, 0 ends a ChatViewModel message fetch with an error, 2 posts an error for
 * HomeSharedViewModel, and any other value signals success on a LocationViewModel. In onChanged, 1
 * renders the MessagesFragment chat list and any other value sets the ProfileActivity info
 * controls. onSuccess ignores kind, treats target as a SingleEmitter, and chains a Remote Config
 * fetch whose success listener is ErrorConsumer kind 3, which emits TRUE.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.app.locator_official.R;
import com.app.locator_official.ui.chat.ChatViewModel;
import com.app.locator_official.ui.home.fragments.MessagesFragment;
import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;
import com.app.locator_official.ui.location.viewmodels.LocationViewModel;
import com.app.locator_official.ui.profile.ProfileActivity;

import java.util.List;

import app.adapters.MessagesAdapter;
import app.api.model.LoginResponse;
import app.callback.MessageListErrorDismissAction;
import app.ui.callbacks.CallbackAdapter;
import bindings.MessagesFragmentBinding;
import bindings.ProfileBinding;
import dialogs.ConfirmDialog;

import androidx.lifecycle.Observer;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Pair;

public final class LoadResultConsumer implements
        Consumer,
        Observer,
        OnSuccessListener {

    public final Object target;
    public final int kind;

    public LoadResultConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0 : {
                ChatViewModel model = (ChatViewModel) target;
                Throwable error = (Throwable) obj;

                // Loading is cleared before posting. The Pair has a null first slot and the error
                // second, the reverse of what ScreenConsumer kind 0 posts on success.
                ChatViewModel.setLoading(model, "getMessageList", false);
                model.messageListEvent.postValue(new Pair<>(null, error));
                break;
            }
            case 2 : {
                HomeSharedViewModel model3 = (HomeSharedViewModel) target;
                Throwable error = (Throwable) obj;

                // ScreenConsumer's default accept posts null to this same errorEvent, so observers
                // see null for success and the Throwable for failure.
                model3.errorEvent.postValue(error);
                break;
            }
            default : {
                LocationViewModel model2 = (LocationViewModel) target;
                // The argument is ignored, so any value posts null to successEvent.
                model2.successEvent.postValue(null);
                break;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        SingleEmitter emit = (SingleEmitter) target;

        internal.Intrinsics.checkNotNullParameter(emit, "$emit");
        // The first task's result is unused: its success only starts fetchAndActivate on the
        // shared Remote Config instance. The same emitter is handed to both listeners of that
        // second task.
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.fetchAndActivate()
                .addOnFailureListener(new EventCallback(5, emit))
                .addOnSuccessListener(new ErrorConsumer(3, emit));

    }

    @Override
    public final void onChanged(final Object obj) {
        // i holds 8, View.GONE, and is used below as the hidden visibility.
        int i = 8;
        switch (kind) {
            case 1 : {
                final MessagesFragment fragment = (MessagesFragment) target;
                Pair events = (Pair) obj;

                internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                MessagesFragmentBinding binding3 = fragment.binding;
                internal.Intrinsics.checkNotNull(binding3);
                // The progress indicator is hidden before either branch runs, so it goes away on
                // both error and success.
                binding3.messagesProgress.setVisibility(8);
                // An error in the second slot wins, and the list in the first slot is not read
                // then.
                if (events.getSecond() != null) {
                    Context ctx = fragment.requireContext();
                    internal.Intrinsics.checkNotNullExpressionValue(ctx, "requireContext()");
                    String title = fragment.getString(R.string.hata);
                    internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.hata)");
                    String message = fragment.getString(R.string.mesaj_listesi_yuklenirken_bir_hata_meydana_geldi);
                    internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.mesaj…n_bir_hata_meydana_geldi)");
                    String okText = fragment.getString(R.string.tamam);
                    internal.Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.tamam)");
                    new ConfirmDialog(
                            ctx, title,
                            message, okText,
                            null, 0, null,
                            MessageListErrorDismissAction.INSTANCE, 112
                    ).show();
                } else {
                    MessagesFragmentBinding binding4 = fragment.binding;
                    internal.Intrinsics.checkNotNull(binding4);
                    View view = binding4.emptyMessagesView;
                    List messages = (List) events.getFirst();
                    internal.Intrinsics.checkNotNull(messages);
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE. An empty list shows
                    // emptyMessagesView and hides messagesImage, while a list of three chats hides
                    // the empty view and shows the image.
                    view.setVisibility(messages.isEmpty() ? 0 : 8);
                    MessagesFragmentBinding binding5 = fragment.binding;
                    internal.Intrinsics.checkNotNull(binding5);
                    ImageView view2 = binding5.messagesImage;
                    List chatList = (List) events.getFirst();
                    internal.Intrinsics.checkNotNull(chatList);
                    view2.setVisibility(!chatList.isEmpty() ? 0 : i);
                    MessagesAdapter adapter = fragment.adapter;
                    List arrayList = (List) events.getFirst();
                    internal.Intrinsics.checkNotNull(arrayList);
                    // adapter.getClass() throws NullPointerException when the fragment has no
                    // adapter, before items is assigned.
                    adapter.getClass();
                    adapter.items = arrayList;
                    // The item cache is cleared with the swap so no entry cached for the previous
                    // list is reused, and then the whole list is redrawn.
                    adapter.itemCache.clear();
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            default : {
                final ProfileActivity activity = (ProfileActivity) target;
                LoginResponse resp = (LoginResponse) obj;

                internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                ProfileBinding binding = activity.binding;
                if (binding == null) {
                    internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A response with a non-null token selects the edit icon and the
                // bilgilerini_duzenle text. A null response or a null token selects the warning
                // icon and bilgilerini_kaydet.
                binding.infoStatusIcon.setImageResource((resp != null ? resp.getToken() : null) != null ?
                        R.drawable.ic_edit_black : R.drawable.ic_warning);
                ProfileBinding binding2 = activity.binding;
                if (binding2 == null) {
                    internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.editInfoText.setText(activity.getString((resp != null ? resp.getToken() : null) != null ?
                        R.string.bilgilerini_duzenle : R.string.bilgilerini_kaydet));
                break;
            }
        }
    }
}
