/*
 * One class implements an Rx Consumer, an Rx Function and a LiveData Observer, so a single object
 * can serve as an error handler, a mapping step or an observer; target holds the view model or
 * screen it acts on. accept turns a stream error into a (null, error) pair on
 * HomeSharedViewModel.resultState. apply adds street names to a chat MessageResult before it
 * continues down the stream. onChanged receives a Throwable that is null on success and updates
 * either the friend details screen or the profile screen.
 */
package app.ui.listeners;

import actions.Noop;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.location.Address;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.lifecycle.Observer;

import com.app.locator_official.R;
import com.app.locator_official.ui.chat.ChatViewModel;
import com.app.locator_official.ui.friends.FriendDetailsActivity;
import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel;
import com.app.locator_official.ui.profile.ProfileActivity;

import app.ui.callbacks.SwitchToggleHandler;

import databinding.ActivityFriendDetailsBinding;

import dialogs.ConfirmDialog;

import java.io.IOException;
import java.util.List;

import internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.Pair;


import app.api.model.MessageResult;

import kotlin.collections.CollectionsKt;

// Shared callback; the interface method invoked and the kind select the behaviour.
public final class SharedCallback
        implements Function, Observer,
                   Consumer {
    /**
     * kind only matters in onChanged; the other callbacks ignore it and cast target directly, so
     * target must have the type that the invoked interface method expects.
     */
    public final int kind; public final Object target;
    public SharedCallback(int kind, Object target) { this.kind = kind; this.target = target; }
    @Override public final void accept(Object value) {
        HomeSharedViewModel viewModel = (HomeSharedViewModel) target;
        // postValue rather than setValue lets this run off the main thread; observers get the pair
        // later on the main thread, and if several errors are posted before dispatch only the
        // latest is delivered.
        Throwable error = (Throwable) value;
        // An error is posted with null data, so observers must handle a null payload next to a
        // non-null error.
        viewModel.resultState.postValue(new Pair<>(null, error));
    }
    /**
     * Geocoder.getFromLocation is a blocking call, and its IOException propagates out of apply.
     * Items are changed in place and the same result object is returned.
     */
    @Override public final Object apply(Object value) throws IOException {
        // Used as an Rx map step over a chat history result; target must be the ChatViewModel that
        // owns the geocoder.
        ChatViewModel viewModel = (ChatViewModel) target;
        MessageResult result = (MessageResult) value;
        // Only type 2 items are touched; items of every other type, including their address
        // fields, pass through unchanged.
        for (MessageResult.MessageItem messageItem : result.getMessages()) {
            // type 2 items carry coordinates that are resolved to a street name
            if (messageItem.getType() == 2) {
                Double latitude = messageItem.getLatitude();
                Intrinsics.checkNotNull(latitude);
                // Auto-unboxing: a null latitude cannot pass this line in any case, because
                // unboxing null throws NullPointerException; the same holds for longitude below.
                double doubleValue = latitude;
                Double longitude = messageItem.getLongitude();
                Intrinsics.checkNotNull(longitude);
                double doubleValue2 = longitude;
                // Only one candidate address is requested.
                List<Address> addressList = viewModel.geocoder.getFromLocation(doubleValue, doubleValue2, 1);
                // A null list or no match leaves the item's address null; getThoroughfare can also
                // return null.
                Address address = addressList != null
                        ? CollectionsKt.firstOrNull(addressList)
                        : null;
                // setAddress runs for every type 2 item, so any earlier address on the item is
                // overwritten, and it is overwritten with null when no street is found.
                messageItem.setAddress(address != null
                        ? address.getThoroughfare()
                        : null);
            }
        }
        return result;
    }
    @Override public final void onChanged(Object value) {
        // Kind 2 handles the friend notification toggle; every other kind handles the profile
        // update.
        switch (kind) {
            case 2:
                FriendDetailsActivity activity = (FriendDetailsActivity) target;
                Throwable friendError = (Throwable) value;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityFriendDetailsBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    // Should the preceding call return, throw null raises a NullPointerException,
                    // so execution never continues with a null binding.
                    throw null;
                } else {
                    // The switch is re-enabled and the dialog dismissed before checking the
                    // outcome, so the UI is released on both success and failure.
                    binding.notificationSwitch.setEnabled(true);
                    // processingDialog must also have been created before this result arrives;
                    // otherwise the same throw-null path ends the callback.
                    Dialog processingDialog = activity.processingDialog;
                    if (processingDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("processingDialog");
                        throw null;
                    } else {
                        processingDialog.dismiss();
                        // On failure setResult is never called here, so the screen's result stays
                        // whatever was set earlier, and the switch is left in its toggled state.
                        if (friendError != null) {
                            String string = activity.getString(R.string.hata);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.hata)");
                            String string2 = activity.getString(R.string.bildirim_ayarlari_degistirilemedi);
                            Intrinsics.checkNotNullExpressionValue(string2,
                                    "getString(R.string.bildi\u2026ayarlari_degistirilemedi)");
                            String string3 = activity.getString(R.string.tamam);
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.tamam)");
                            // The failure dialog's callback is a SwitchToggleHandler bound to this
                            // same activity.
                            SwitchToggleHandler handler = new SwitchToggleHandler(activity);
                            new ConfirmDialog(activity, string, string2, string3, null, 0, null, handler,
                                    112).show();
                        } else {
                            ActivityFriendDetailsBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else {
                                // Read only on the success path, so the caller never receives a
                                // flag from a failed toggle.
                                boolean isChecked = binding2.notificationSwitch.isChecked();
                                Intent intent = new Intent();
                                intent.putExtra("notification", isChecked);
                                intent.putExtra("friendRemoved", false);
                                // -1 is Activity.RESULT_OK; the caller receives the switch's
                                // current state and learns that the friend was not removed.
                                activity.setResult(-1, intent);
                            }
                        }
                    }
                }
                // The explicit return keeps kind 2 from falling through into the profile branch
                // below.
                return;
            default:
                // With any kind other than 2, a target that is not a ProfileActivity fails with
                // ClassCastException here.
                ProfileActivity profileActivity = (ProfileActivity) target;
                Throwable profileError = (Throwable) value;
                Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                if (profileError != null) {
                    String string4 = profileActivity.getString(R.string.hata);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.hata)");
                    String string5 = profileActivity.getString(R.string.bilgileriniz_guncellenirken_bir_hata);
                    Intrinsics.checkNotNullExpressionValue(string5,
                            "getString(R.string.bilgi\u2026_guncellenirken_bir_hata)");
                    String string6 = profileActivity.getString(R.string.tamam);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.tamam)");
                    // The dialog's callback is Noop, so confirming or dismissing the error dialog
                    // triggers nothing further, and the profile is not reloaded after a failure.
                    Noop noop = Noop.INSTANCE;
                    ConfirmDialog dialog = new ConfirmDialog(profileActivity, string4, string5, string6, null,
                            R.drawable.ic_info_circle_blue, null, noop, 80);
                    dialog.show();
                } else {
                    // The profile is reloaded only when there is no error.
                    profileActivity.getViewModel().reload();
                }
                return;
        }
    }
}
