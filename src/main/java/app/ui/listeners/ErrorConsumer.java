/*
 * Reacts to outcomes from location, profile, chat and Google Play services task callbacks. kind
 * only selects the accept branch: 1 for a LocationViewModel, anything else for a ProfileViewModel.
 * onSuccess always treats target as a SingleEmitter, and onChanged always treats it as a
 * ChatActivity. onChanged sets up the chat screen from a connection result: a null error enables
 * typing and sending, a NotFriendsException locks the input controls, and any other error shows a
 * dialog.
 */
package app.ui.listeners;

import android.app.Dialog;

import com.app.locator_official.R;
import com.app.locator_official.ui.chat.ChatActivity;
import com.app.locator_official.ui.location.viewmodels.LocationViewModel;
import com.app.locator_official.ui.profile.ProfileViewModel;

import java.util.ArrayList;

import bindings.ChatBinding;
import dialogs.ConfirmDialog;
import errors.NotFriendsException;

import androidx.lifecycle.Observer;
import com.google.android.gms.tasks.OnSuccessListener;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements
        Observer,
        Consumer,
        OnSuccessListener {

    public final Object target;
    /**
     * Read only by accept. onSuccess and onChanged ignore it and cast target directly.
     */
    public final int kind;

    public ErrorConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object arg) {
        switch (kind) {
            case 1 : {
                LocationViewModel viewModel2 = (LocationViewModel) target;
                Throwable t = (Throwable) arg;

                // The Throwable is forwarded as is, so observers of resultLiveData receive the
                // error object itself.
                viewModel2.resultLiveData.postValue(t);
                break;
            }
            default : {
                ProfileViewModel viewModel = (ProfileViewModel) target;

                // The argument is never read here, so any value produces null on resultEvent.
                viewModel.resultEvent.postValue(null);
                break;
            }
        }
    }

    /**
     * Turns a successful Task into a Single value. The task's own result is discarded and the
     * emitter receives Boolean.TRUE.
     */
    @Override
    public final void onSuccess(Object obj) {
        SingleEmitter emit = (SingleEmitter) target;

        internal.Intrinsics.checkNotNullParameter(emit, "$emit");
        emit.onSuccess(Boolean.TRUE);
    }

    @Override
    public final void onChanged(final Object obj) {
        final ChatActivity activity = (ChatActivity) target;
        Throwable error = (Throwable) obj;

        internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        if (error != null) {
            // NotFriendsException is tested first, so it never reaches the generic
            // connection-error dialog.
            if (error instanceof NotFriendsException) {
                ChatBinding binding = activity.binding;
                if (binding == null) {
                    internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The binding is re-read and null-checked before each change. The send button is
                // disabled and drawn at half opacity, and the input, action and options controls
                // are all disabled.
                binding.sendButton.setEnabled(false);
                ChatBinding binding2 = activity.binding;
                if (binding2 == null) {
                    internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding2.sendButton.setAlpha(0.5f);
                ChatBinding binding3 = activity.binding;
                if (binding3 == null) {
                    internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding3.messageInput.setEnabled(false);
                ChatBinding binding4 = activity.binding;
                if (binding4 == null) {
                    internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding4.actionButton.setEnabled(false);
                ChatBinding binding5 = activity.binding;
                if (binding5 == null) {
                    internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding5.optionsButton.setEnabled(false);
                ChatBinding binding6 = activity.binding;
                if (binding6 == null) {
                    internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The hint switches to the not-friends string while the input stays disabled.
                binding6.messageInput.setHint(activity.getString(R.string.mesaj_gonderemezsiniz_arkadas_degilsiniz));
            } else {
                ArrayList arrayList = activity.dialogs;

                String title = activity.getString(R.string.hata);
                internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.hata)");
                String message = activity.getString(R.string.sohbete_baglanilamadi_lutfen_internet);
                internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.sohbe…nilamadi_lutfen_internet)");
                String okText = activity.getString(R.string.tamam);
                internal.Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.tamam)");
                // Other errors show a dialog whose choice goes to ChatExitCallback. Unlike the
                // send-failure dialog it is left cancelable, and it is added to the activity's
                // dialogs list once shown.
                Dialog dialog = new ConfirmDialog(
                        activity, title,
                        message, okText,
                        null, 0, null,
                        new ChatExitCallback(activity), 112
                );
                dialog.show();
                arrayList.add(dialog);

            }
        } else {
            ChatBinding binding7 = activity.binding;
            if (binding7 == null) {
                internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // A null error restores the default mesaj hint, enables the input and re-enables
            // sending through setSendEnabled.
            binding7.messageInput.setHint(R.string.mesaj);
            ChatBinding binding8 = activity.binding;
            if (binding8 == null) {
                internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding8.messageInput.setEnabled(true);
            activity.setSendEnabled(true);
        }
    }
}
