package s0;

import actions.Noop;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.location.Address;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import androidx.lifecycle.w_2;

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

import kg.i_2;

import app.api.model.MessageResult;

import p0.f0_2;

import w8.o_2;

import x6.e0_2;
import x6.f1_2;
import x6.h1_2;

import yd.h0_2;

// Shared callback; the interface method invoked and the kind select the behaviour.
public final class b_2
        implements e_2, of.b_2, w_2,
                   of.a_2, o_2.a_2, lb.d_2 {
    /**
     * kind only matters in b and e; the other callbacks ignore it and cast target directly, so
     * target must have the type that the invoked interface method expects.
     */
    public final int kind; public final Object target;
    public b_2(int kind, Object target) { this.kind = kind; this.target = target; }
    /**
     * Returns false if the permission call throws or if f0_2.g gives back a non-null value, and
     * true otherwise.
     */
    public final boolean a(f_2 contentInfo, int flags, Bundle extras) {
        View view = (View) target;
        boolean result = true;
        // flag bit 1 asks for read permission on the content URI
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try { contentInfo.a.b(); }
            catch (Exception e) { return false; }
            // Copies the caller's Bundle rather than writing into it, so the added key never leaks
            // back to the caller.
            extras = extras == null
                    ? new Bundle()
                    : new Bundle(extras);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO",
                    (InputContentInfo) contentInfo.a.e());
        }
        ClipData clipData = new ClipData(contentInfo.a.d(), new ClipData.Item(contentInfo.a.a()));
        // API 31 and later use a different builder; both get the same clip and source value, so
        // their results should match.
        p0.c_2.b_2 builder = Build.VERSION.SDK_INT
                >= 31
                ? new p0.c_2.a_2(clipData, 2)
                : new p0.c_2.c_3(clipData, 2);
        builder.a(contentInfo.a.c());
        builder.setExtras(extras);
        if (f0_2.g(view, builder.build()) != null) {
            result = false;
        }
        return result;
    }
    @Override public final void accept(Object value) {
        HomeSharedViewModel viewModel = (HomeSharedViewModel) target;
        Throwable error = (Throwable) value;
        // An error is posted with null data, so observers must handle a null payload next to a
        // non-null error.
        viewModel.resultState.j(new ag.e_2<>(null, error));
    }
    /**
     * Geocoder.getFromLocation is a blocking call, and its IOException propagates out of apply.
     * Items are changed in place and the same result object is returned.
     */
    @Override public final Object apply(Object value) throws IOException {
        ChatViewModel viewModel = (ChatViewModel) target;
        MessageResult result = (MessageResult) value;
        for (MessageResult.MessageItem messageItem : result.getMessages()) {
            // type 2 items carry coordinates that are resolved to a street name
            if (messageItem.getType() == 2) {
                Double latitude = messageItem.getLatitude();
                i_2.c(latitude);
                double doubleValue = latitude;
                Double longitude = messageItem.getLongitude();
                i_2.c(longitude);
                double doubleValue2 = longitude;
                // Only one candidate address is requested.
                List<Address> addressList = viewModel.geocoder.getFromLocation(doubleValue, doubleValue2, 1);
                // A null list or no match leaves the item's address null; getThoroughfare can also
                // return null.
                Address address = addressList != null
                        ? bg.i_2.G(addressList)
                        : null;
                messageItem.setAddress(address != null
                        ? address.getThoroughfare()
                        : null);
            }
        }
        return result;
    }
    @Override public final void b(Object value) {
        // Kind 5 replays the playback state to the listener; every other kind treats value as
        // y6.b_2.
        switch (kind) {
            case 5:
                f1_2 playbackInfo = (f1_2) target;
                h1_2.c_2 listener = (h1_2.c_2) value;
                int playerConstant = e0_2.l0;
                boolean state = playbackInfo.g;
                listener.v();
                listener.P(playbackInfo.g);
                return;
            default: ((y6.b_2) value).n0(); return;
        }
    }
    @Override public final void f(lb.i_2 task) {
        h0_2.a((Intent) target);
    }
    @Override public final void e(Object value) {
        // Kind 2 handles the friend notification toggle; every other kind handles the profile
        // update.
        switch (kind) {
            case 2:
                FriendDetailsActivity activity = (FriendDetailsActivity) target;
                Throwable friendError = (Throwable) value;
                i_2.f(activity, "this$0");
                ActivityFriendDetailsBinding binding = activity.binding;
                if (binding == null) {
                    i_2.l("binding");
                    throw null;
                } else {
                    // The switch is re-enabled and the dialog dismissed before checking the
                    // outcome, so the UI is released on both success and failure.
                    binding.notificationSwitch.setEnabled(true);
                    Dialog processingDialog = activity.processingDialog;
                    if (processingDialog == null) {
                        i_2.l("processingDialog");
                        throw null;
                    } else {
                        processingDialog.dismiss();
                        if (friendError != null) {
                            String string = activity.getString(R.string.hata);
                            i_2.e(string, "getString(R.string.hata)");
                            String string2 = activity.getString(R.string.bildirim_ayarlari_degistirilemedi);
                            i_2.e(string2,
                                    "getString(R.string.bildi\u2026ayarlari_degistirilemedi)");
                            String string3 = activity.getString(R.string.tamam);
                            i_2.e(string3, "getString(R.string.tamam)");
                            SwitchToggleHandler handler = new SwitchToggleHandler(activity);
                            new ConfirmDialog(activity, string, string2, string3, null, 0, null, handler,
                                    112).show();
                        } else {
                            ActivityFriendDetailsBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                i_2.l("binding");
                                throw null;
                            } else {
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
                return;
            default:
                ProfileActivity profileActivity = (ProfileActivity) target;
                Throwable profileError = (Throwable) value;
                i_2.f(profileActivity, "this$0");
                if (profileError != null) {
                    String string4 = profileActivity.getString(R.string.hata);
                    i_2.e(string4, "getString(R.string.hata)");
                    String string5 = profileActivity.getString(R.string.bilgileriniz_guncellenirken_bir_hata);
                    i_2.e(string5,
                            "getString(R.string.bilgi\u2026_guncellenirken_bir_hata)");
                    String string6 = profileActivity.getString(R.string.tamam);
                    i_2.e(string6, "getString(R.string.tamam)");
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
