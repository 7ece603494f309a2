/*
 * Handles two callback types. The profile editor's crop result shows the cropped image and marks a
 * photo as chosen. LiveData observations either toggle the chat's typing indicator or render the
 * address list with its loading, empty and error states. target is cast inside each callback, so
 * an instance must be used only with the callback and kind that match the object it holds.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.locator_official.R;
import com.app.locator_official.ui.chat.ChatActivity;
import com.app.locator_official.ui.home.fragments.MyLocationsFragment;
import com.app.locator_official.ui.profile.EditProfileActivity;
import com.yalantis.ucrop.UCrop;

import java.util.List;

import app.callback.IgnoreBooleanAction;
import app.adapters.AddressesAdapter;
import databinding.ChatBinding;
import databinding.EditProfileBinding;
import databinding.MyLocationsBinding;
import dialogs.ConfirmDialog;
import androidx.lifecycle.Observer;
import androidx.activity.result.ActivityResultCallback;
import kotlin.Pair;

/** Shared callback; {@link #kind} selects which screen an observed value belongs to. */
public final class ResultListener implements Observer, ActivityResultCallback {
    /**
     * 0 drives the chat typing indicator; any other value drives the locations fragment.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onActivityResult(Object result) {
        EditProfileActivity activity = (EditProfileActivity) this.target;
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
        EditProfileBinding binding = activity.binding;
        // Clearing the image first makes the view reload even when the cropped file keeps the same
        // Uri as before, since ImageView skips an identical Uri.
        binding.profileImage.setImageURI(null);
        Intent data = activityResult.getData();
        // When no data comes back, the image stays cleared and the selection flag is left as it
        // was.
        if (data != null) {
            Uri uri = UCrop.getOutput(data);
            // isPhotoSelected is set whenever data is present, even if UCrop.getOutput yields
            // null.
            activity.isPhotoSelected = true;
            EditProfileBinding binding1 = activity.binding;
            binding1.profileImage.setImageURI(uri);
            EditProfileBinding binding2 = activity.binding;
            // 8 is View.GONE: the placeholder is hidden once a picture is set.
            binding2.photoPlaceholder.setVisibility(8);
        }
    }

    @Override
    public final void onChanged(Object event) {
        switch (kind) {
            case 0: {
                ChatActivity activity = (ChatActivity) this.target;
                Boolean visible = (Boolean) event;
                ChatBinding binding = activity.binding;
                View typingView = binding.typingView;
                // true shows the indicator (0, VISIBLE), and false hides it (8, GONE).
                typingView.setVisibility(!visible ? 8 : 0);
                return;
            }
            default: {
                MyLocationsFragment fragment = (MyLocationsFragment) this.target;
                Pair addresses = (Pair) event;
                MyLocationsBinding binding = fragment.binding;
                // The progress view is hidden before the branch, so it goes away for both
                // outcomes.
                binding.progressView.setVisibility(8);
                // When the error is set, the list container is hidden and a one-button dialog is shown;
                // otherwise the value is read as the address list.
                if (addresses.getSecond() != null) {
                    MyLocationsBinding binding1 = fragment.binding;
                    // The list container is hidden so stale rows are not left behind the error
                    // dialog.
                    binding1.listContainer.setVisibility(8);
                    Context context = fragment.requireContext();
                    String error = fragment.getString(R.string.hata);
                    String message = fragment.getString(R.string.adres_listesini_yüklenirke_hata);
                    String okText = fragment.getString(R.string.tamam);
                    new ConfirmDialog(context, error, message, okText, null,
                            0, null, IgnoreBooleanAction.INSTANCE, 112).show();
                } else {
                    MyLocationsBinding binding1 = fragment.binding;
                    View emptyView = binding1.emptyView;
                    // The empty view and the list are shown exclusively: an empty list shows only
                    // the empty view, while three addresses show the list and its container.
                    emptyView.setVisibility(((List) addresses.getFirst()).isEmpty() ? 0 : 8);
                    MyLocationsBinding binding2 = fragment.binding;
                    View locationsList = binding2.locationsList;
                    locationsList.setVisibility(((List) addresses.getFirst()).isEmpty() ? 8 : 0);
                    MyLocationsBinding binding3 = fragment.binding;
                    View listContainer = binding3.listContainer;
                    listContainer.setVisibility(((List) addresses.getFirst()).isEmpty() ? 8 : 0);
                    AddressesAdapter adapter = fragment.adapter;
                    List list = (List) addresses.getFirst();
                    // The adapter keeps this same list instance, and refresh() is called only after the
                    // replacement.
                    adapter.items = list;
                    adapter.refresh();
                }
                return;
            }
        }
    }

    public ResultListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
