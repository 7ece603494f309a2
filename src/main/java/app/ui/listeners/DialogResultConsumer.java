/*
 * Turns results from two screens into UI updates. As a LiveData observer it either finishes a chat
 * send attempt or finishes a profile save, and as an RxJava consumer it signals completion on a
 * location view model. The kind chosen at construction selects the onChanged branch and target
 * holds the screen that branch acts on, so the pair must match: kind 0 needs a ChatActivity and
 * any other kind needs an EditProfileActivity. accept ignores kind and always casts target to
 * LocationViewModel.
 */
package app.ui.listeners;

import android.app.Dialog;

import com.app.locator_official.R;
import com.app.locator_official.ui.chat.ChatActivity;
import com.app.locator_official.ui.location.viewmodels.LocationViewModel;
import com.app.locator_official.ui.profile.EditProfileActivity;

import java.util.ArrayList;

import app.api.model.LoginResponse;
import app.ui.profile.ErrorDialogHandler;
import bindings.EditProfileBinding;
import dialogs.ConfirmDialog;

import androidx.lifecycle.Observer;

import io.reactivex.rxjava3.functions.Consumer;

public final class DialogResultConsumer implements

        Observer,
        Consumer {

    /**
     * The screen or view model acted on. Every branch casts it, so a kind that does not match its
     * target throws ClassCastException on first use.
     */
    public final Object target;
    /**
     * Selects the onChanged branch, 0 for the chat send result and any other value for the profile
     * save result. accept never reads it.
     */
    public final int kind;

    public DialogResultConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0 : {
                ChatActivity activity = (ChatActivity) target;
                Boolean bool = (Boolean) obj;

                internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Sending is re-enabled before the outcome is checked, so both success and failure
                // leave the send control usable again.
                activity.setSendEnabled(true);
                // The observed Boolean must be non-null, because unboxing null in this test throws
                // NullPointerException.
                if (!bool) {
                    ArrayList arrayList = activity.dialogs;

                    String title = activity.getString(R.string.hata);
                    internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.hata)");
                    String message = activity.getString(R.string.mesaj_gonderilirken_bir_hata);
                    internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.mesaj_gonderilirken_bir_hata)");
                    String resendText = activity.getString(R.string.tekrar_gonder);
                    internal.Intrinsics.checkNotNullExpressionValue(resendText, "getString(R.string.tekrar_gonder)");
                    // The failure dialog offers resend and delete choices and hands the choice to
                    // a PendingMessagesCallback bound to this activity.
                    Dialog dialog = new ConfirmDialog(
                            activity, title,
                            message, resendText,
                            activity.getString(R.string.mesaji_sil),
                            0, null,
                            new PendingMessagesCallback(activity),
                            96
                    );
                    // The dialog is non-cancelable, so it can only be closed through one of its
                    // buttons.
                    dialog.setCancelable(false);
                    dialog.show();
                    // The shown dialog is also recorded in the activity's dialogs list.
                    arrayList.add(dialog);
                } else {
                    ChatAdapter chatAdapter = activity.adapter;
                    if (chatAdapter != null) {
                        // On success the pending messages are dropped and the whole list is
                        // redrawn, since notifyDataSetChanged gives no item positions.
                        chatAdapter.pendingMessages.clear();
                        chatAdapter.notifyDataSetChanged();
                    } else {
                        internal.Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        // The throw null after the property-access helper keeps this branch from
                        // ever falling through with a null adapter.
                        throw null;
                    }
                }
                break;
            }
            default : {
                EditProfileActivity activity2 = (EditProfileActivity) target;
                Throwable th = (Throwable) obj;

                internal.Intrinsics.checkNotNullParameter(activity2, "this$0");
                // The progress dialog is dismissed and the save button re-enabled before the error
                // is checked, so both outcomes end the in-progress state.
                Dialog dialog2 = activity2.progressDialog;
                if (dialog2 == null) {
                    internal.Intrinsics.throwUninitializedPropertyAccessException("dialog");
                    throw null;
                }
                dialog2.dismiss();
                EditProfileBinding binding = activity2.binding;
                if (binding == null) {
                    internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.saveButton.setEnabled(true);
                // A non-null Throwable means the save failed, so only an info dialog with the blue
                // info icon is shown and no stored data changes.
                if (th != null) {
                    String title = activity2.getString(R.string.hata);
                    internal.Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.hata)");
                    String message = activity2.getString(R.string.bilgileriniz_guncellenirken_bir_hata);
                    internal.Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.bilgi…_guncellenirken_bir_hata)");
                    String okText = activity2.getString(R.string.tamam);
                    internal.Intrinsics.checkNotNullExpressionValue(okText, "getString(R.string.tamam)");
                    new ConfirmDialog(
                            activity2, title,
                            message, okText,
                            null, R.drawable.ic_info_circle_blue,
                            null, ErrorDialogHandler.INSTANCE, 80
                    ).show();
                } else {
                    // Each changed field reloads the stored login response, edits it and saves it
                    // back on its own. If no login response is stored, that field's update is
                    // skipped without error.
                    if (activity2.isNameChanged) {
                        LoginResponse login = activity2.getPrefs().getLoginResponse();
                        if (login != null) {
                            LoginResponse.LoginUser user = login.getUser();
                            EditProfileBinding binding2 = activity2.binding;
                            if (binding2 == null) {
                                internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The name written is the current text of the name input, not a value
                            // carried by the observed event.
                            user.setFullName(binding2.nameInput.getText().toString());
                            activity2.getPrefs().saveLoginResponse(login);
                        }
                    }
                    if (activity2.isPhoneNumberChanged) {
                        LoginResponse login2 = activity2.getPrefs().getLoginResponse();
                        if (login2 != null) {
                            login2.getUser().setPhone(activity2.getFullPhoneNumber());
                            activity2.getPrefs().saveLoginResponse(login2);
                        }
                    }
                    // Fields are repopulated only after both stored-profile updates have been
                    // attempted.
                    activity2.populateFields();
                }
                break;
            }
        }
    }

    /**
     * Posts null to completedEvent whatever the argument. postValue may be called from the
     * background thread an RxJava chain runs on.
     */
    @Override
    public final void accept(Object arg) {
        LocationViewModel viewModel2 = (LocationViewModel) target;
        viewModel2.completedEvent.postValue(null);
    }
}
