/*
 * Routes asynchronous results back into a screen or view models. As an activity-result callback it
 * always treats target as the profile-editing activity. On success it uploads only the fields the
 * user changed. On any other result it re-enables saving, closes the progress dialog and shows an
 * error dialog. As a stream consumer it uses kind to choose between posting a friends result and
 * an address list into the target view model's live data. The kind and target pair is fixed at
 * construction, so a mismatched pair fails with ClassCastException only when a callback runs.
 */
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

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.io.IOException;

import kotlin.Pair;

public final class ResultDispatcher implements Consumer, ActivityResultCallback {
    // Selects which of the merged callbacks a call runs
    public final int kind;
    /**
     * Cast to a concrete type on each call. Its type must match kind for accept and must be the
     * profile activity for onActivityResult.
     */
    public final Object target;

    @Override // ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // kind is not checked here, so any instance used as an activity-result callback must hold
        // the profile activity as its target.
        EditProfileActivity editProfileActivity = (EditProfileActivity) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        int initialState = EditProfileActivity.INITIAL_STATE;
        editProfileActivity.getClass();
        File file = null;
        // -1 is Activity.RESULT_OK. Any other code, including a cancel, takes the failure branch
        // below.
        if (activityResult.getResultCode() == -1) {
            String fullPhoneNumber = editProfileActivity.getFullPhoneNumber();
            ActivityEditProfileBinding binding = editProfileActivity.binding;
            // If binding was never set, the method ends by throwing instead of reading the name
            // input.
            if (binding == null) {
                internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String name = binding.nameInput.getText().toString();
            EditProfileViewModel editProfileViewModel = (EditProfileViewModel) editProfileActivity.viewModel.getValue();
            // Unchanged fields are passed as null, so only edits reach the upload. For example,
            // with only the name changed, the call becomes uploadProfile(null, name, null).
            if (!editProfileActivity.isPhoneNumberChanged) {
                fullPhoneNumber = null;
            }
            String changedName = editProfileActivity.isNameChanged ? name : null;
            if (editProfileActivity.isPhotoSelected) {
                file = (File) editProfileActivity.tempImageFile.getValue();
            }
            editProfileViewModel.uploadProfile(file, changedName, fullPhoneNumber);
            return;
        }
        ActivityEditProfileBinding binding2 = editProfileActivity.binding;
        if (binding2 == null) {
            internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Re-enabling save lets the user try again after a failed or canceled result.
        binding2.saveButton.setEnabled(true);
        // The update click's blocking progress dialog is closed too, or the screen stays blocked.
        android.app.Dialog progressDialog = editProfileActivity.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        String string = editProfileActivity.getString(R.string.hata);
        internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.hata)");
        String string2 = editProfileActivity.getString(R.string.tamam);
        internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.tamam)");
        new ConfirmDialog(editProfileActivity, string, "Yeni numaranızı doğrulamadan numaranızı değiştiremezsiniz.", string2, null, 0, null, DismissDialogListener.INSTANCE, 112).show();
    }

    @Override // Consumer
    public final void accept(Object obj) {
        // A kind of 1 picks the friends branch. Any other value, not only 0, falls to the address
        // branch.
        switch (this.kind) {
            case 1:
                FriendsViewModel friendsViewModel = (FriendsViewModel) this.target;
                FriendsListResult friendsListResult = (FriendsListResult) obj;
                // postValue hands the value over to the main thread, so accept may run on a
                // background scheduler. The pair's second slot is left null.
                friendsViewModel.friendsLiveData.postValue(new Pair<>(friendsListResult, null));
                return;
            default:
                AddressListViewModel addressListViewModel = (AddressListViewModel) this.target;
                AddressListResult addressListResult = (AddressListResult) obj;
                // Only the address list inside the result is posted, while the friends branch
                // posts the whole result object.
                addressListViewModel.addressesLiveData.postValue(new Pair<>(addressListResult.getAddresses(), null));
                return;
        }
    }

    /**
     * Nothing is checked here. Both values are stored as given, and whether they match is tested
     * only by the casts when a callback runs.
     */
    public ResultDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

}
