package app.compat;

import android.os.Bundle;

import com.app.locator_official.R;
import com.app.locator_official.ui.friends.FriendsViewModel;
import com.app.locator_official.ui.home.viewmodels.AddressListViewModel;
import com.app.locator_official.ui.profile.EditProfileActivity;
import com.app.locator_official.ui.profile.EditProfileViewModel;

import databinding.ActivityEditProfileBinding;
import dialogs.ConfirmDialog;
import listeners.DismissDialogListener;
import app.api.model.AddressListResult;
import app.api.model.FriendsListResult;

import java.io.File;
import java.io.IOException;

import x6.h1_2;

/**
 * One class serves several single-method callbacks. Each callback casts target to the type it
 * needs, so target must match the kind chosen at construction.
 */
public final class ResultDispatcher implements of.a_2, androidx.activity.result.b_2, u6.b_2.a_2, w8.o_2.a_2, lb.a_2 {
    // Selects which of the merged callbacks a call runs
    public final int kind;
    public final Object target;

    @Override // androidx.activity.result.b_2
    public final void a(Object obj) {
        EditProfileActivity editProfileActivity = (EditProfileActivity) this.target;
        androidx.activity.result.a_2 activityResult = (androidx.activity.result.a_2) obj;
        int initialState = EditProfileActivity.INITIAL_STATE;
        editProfileActivity.getClass();
        File file = null;
        // -1 is Activity.RESULT_OK. Any other result, including cancel, skips the upload and shows
        // an error dialog.
        if (activityResult.q == -1) {
            String fullPhoneNumber = editProfileActivity.getFullPhoneNumber();
            ActivityEditProfileBinding binding = editProfileActivity.binding;
            if (binding == null) {
                kg.i_2.l("binding");
                throw null;
            }
            String obj2 = binding.nameInput.getText().toString();
            EditProfileViewModel editProfileViewModel = (EditProfileViewModel) editProfileActivity.viewModelLazy.a();
            // Only changed fields are sent, and unchanged ones go to the upload as null.
            if (!editProfileActivity.phoneChanged) {
                fullPhoneNumber = null;
            }
            String str = editProfileActivity.nameChanged ? obj2 : null;
            // The photo file is only obtained when the photo changed.
            if (editProfileActivity.photoChanged) {
                file = (File) editProfileActivity.photoFileLazy.a();
            }
            editProfileViewModel.uploadProfile(file, fullPhoneNumber, str);
            return;
        }
        ActivityEditProfileBinding binding2 = editProfileActivity.binding;
        if (binding2 == null) {
            kg.i_2.l("binding");
            throw null;
        }
        // Save is enabled again so the form can be submitted once more after a non-OK result.
        binding2.saveButton.setEnabled(true);
        String string = editProfileActivity.getString(R.string.hata);
        kg.i_2.e(string, "getString(R.string.hata)");
        String string2 = editProfileActivity.getString(R.string.tamam);
        kg.i_2.e(string2, "getString(R.string.tamam)");
        new ConfirmDialog(editProfileActivity, string, "Yeni numaranızı doğrulamadan numaranızı değiştiremezsiniz.", string2, null, 0, null, DismissDialogListener.INSTANCE, 112).show();
    }

    @Override // lb.a_2
    public final Object g(lb.i_2 task) {
        try {
            ((yd.o_2) this.target).getClass();
            Bundle bundle = (Bundle) task.k(IOException.class);
            // A missing bundle is reported as SERVICE_NOT_AVAILABLE.
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            String string = bundle.getString("registration_id");
            if (string == null) {
                string = bundle.getString("unregistered");
                if (string == null) {
                    String string2 = bundle.getString("error");
                    // RST maps to INSTANCE_ID_RESET, and any other error text becomes the
                    // exception message.
                    if ("RST".equals(string2)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (string2 != null) {
                        throw new IOException(string2);
                    }
                    // A bundle with none of the three keys also ends as SERVICE_NOT_AVAILABLE.
                    bundle.toString();
                    new Throwable();
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return string;
        } catch (Throwable th) {
            // The checked IOException leaves through rethrowUnchecked because g declares no
            // checked exceptions.
            throw rethrowUnchecked(th);
        }
    }

    @Override // of.a_2
    public final void accept(Object obj) {
        // Kind 1 handles a friends list result, and every other kind treats obj as an address list
        // result.
        switch (this.kind) {
            case 1:
                FriendsViewModel friendsViewModel = (FriendsViewModel) this.target;
                FriendsListResult friendsListResult = (FriendsListResult) obj;
                friendsViewModel.friendsLiveData.j(new ag.e_2<>(friendsListResult, null));
                return;
            default:
                AddressListViewModel addressListViewModel = (AddressListViewModel) this.target;
                AddressListResult addressListResult = (AddressListResult) obj;
                addressListViewModel.addressesLiveData.j(new ag.e_2<>(addressListResult.getAddresses(), null));
                return;
        }
    }

    @Override // u6.b_2.a_2
    public final void b(Object obj) {
        // Kind 5 takes the first branch, and every other kind ignores target.
        switch (this.kind) {
            case 5:
                ((h1_2.c_2) obj).a0((x6.o_2) this.target);
                return;
            default:
                ((y6.b_2) obj).o0();
                return;
        }
    }

    @Override // w8.o_2.a_2
    public final Object d() {
        return ((t6.d_2) this.target).f();
    }

    /**
     * Nothing checks that kind fits the target type, so a wrong pair fails at the first cast.
     */
    public ResultDispatcher(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <X extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws X {
        // Erasure leaves this cast unchecked, so th is thrown as it is. The return type only lets
        // callers write throw.
        throw (X) th;
    }
}
