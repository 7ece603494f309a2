/*
 * Routes three callback types to screens. A picked image Uri from the profile editor becomes a
 * square crop request, and a Throwable from an Rx stream goes to the location model's
 * completedEvent. Observed LiveData values update the chat or the friends screen, chosen by kind.
 * Each callback casts the shared target to the type it expects, so an instance must be registered
 * only for the callback that matches the object it was built with; otherwise the first call throws
 * ClassCastException.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.app.locator_official.R;
import com.app.locator_official.ui.chat.ChatActivity;
import com.app.locator_official.ui.friends.FriendsActivity;
import com.app.locator_official.ui.location.viewmodels.LocationViewModel;
import com.app.locator_official.ui.profile.EditProfileActivity;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.callbacks.RefreshFriendsHandler;
import databinding.FriendsBinding;
import dialogs.ConfirmDialog;
import app.diff.ListDiffCallback;
import friends.FriendsAdapter;
import friends.SameFriendCheck;
import friends.SameFriendContentCheck;
import app.api.model.FriendsListResult;
import app.api.model.MessageResult;
import io.reactivex.rxjava3.functions.Consumer;
import androidx.lifecycle.Observer;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.MutableLiveData;
import kotlin.Pair;

/** Shared callback; {@link #kind} selects which screen an observed value belongs to. */
public final class ActivityListener implements Observer, Consumer, ActivityResultCallback {
    /**
     * Chooses the branch in onChanged(): 0 handles the chat screen and any other value the friends screen.
     * The other callbacks ignore it and cast target directly.
     */
    public final int kind;
    /**
     * Screen or view model that the callbacks act on; it is held as Object and cast inside each
     * method.
     */
    public final Object target;

    @Override
    public final void onActivityResult(Object result) {
        EditProfileActivity activity = (EditProfileActivity) this.target;
        Uri uri = (Uri) result;
        // A null result means no image was picked, so no crop is started.
        if (uri != null) {
            // The crop result is written to the file held in tempImageFile, not back over the
            // picked source Uri.
            Uri destination = Uri.fromFile((File) activity.tempImageFile.getValue());
            // A 1:1 ratio and a 1024 by 1024 cap give a square no larger than 1024 pixels a side;
            // for example, a 3000x2000 pick comes back at most 1024x1024.
            Intent intent = UCrop.of(uri, destination)
                    .withAspectRatio(1.0F, 1.0F)
                    .withMaxResultSize(1024, 1024)
                    .getIntent(activity);
            // The cropped result arrives through cropLauncher's own callback, not through this
            // method.
            activity.cropLauncher.launch(intent);
        }
    }

    @Override
    public final void accept(Object value) {
        LocationViewModel viewModel = (LocationViewModel) this.target;
        Throwable error = (Throwable) value;
        // postValue is used rather than setValue, so this consumer may run off the main thread;
        // observers receive the error on a later main-thread dispatch.
        viewModel.completedEvent.postValue(error);
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                ChatActivity activity = (ChatActivity) this.target;
                Boolean processed = (Boolean) value;
                Dialog dialog = activity.processingDialog;
                // The processing dialog is dismissed before either outcome, so it never sits over
                // the error dialog or outlives the finishing activity.
                dialog.dismiss();
                // processed is unboxed here, so a null value throws NullPointerException before
                // any dialog is shown.
                if (!processed) {
                    String error = activity.getString(R.string.hata);
                    String message = activity.getString(R.string.mesajlar_silinirken_bir_hata);
                    String okText = activity.getString(R.string.tamam);
                    new ConfirmDialog(activity, error, message, okText, null,
                            0, null, IgnoreFlagCallback.INSTANCE, 112).show();
                } else {
                    MutableLiveData messageState = activity.getViewModel().messageListEvent;
                    ArrayList list = new ArrayList<>();
                    MessageResult result = new MessageResult(list);
                    // On success, the list state becomes an empty MessageResult with no error, so
                    // observers of messageListEvent show an empty chat before the activity
                    // finishes.
                    messageState.postValue(new Pair<>(result, null));
                    activity.finish();
                }
                return;
            }
            default: {
                FriendsActivity activity = (FriendsActivity) this.target;
                Pair listResult = (Pair) value;
                FriendsBinding binding = activity.binding;
                View progress = (CircularProgressIndicator) binding.progressIndicator;
                // The spinner is hidden for both outcomes, before the branch.
                progress.setVisibility(View.GONE);
                // When the error is set, the failure dialog with retry and cancel is built; otherwise
                // the value is read as a FriendsListResult.
                if (listResult.getSecond() != null) {
                    String errorMsg = activity.getString(R.string.hata);
                    String errorText = activity.getString(R.string.arkadas_listesi_alinirken_bir_hata);
                    String retryText = activity.getString(R.string.tekrar_dene);
                    String closeText = activity.getString(R.string.iptal);
                    RefreshFriendsHandler callback = new RefreshFriendsHandler(activity);
                    new ConfirmDialog(activity, errorMsg, errorText, retryText, closeText,
                            R.drawable.ic_warning, null, callback, 64).show();
                } else {
                    FriendsAdapter adapter = activity.adapter;
                    List newItems = ((FriendsListResult) listResult.getFirst()).getFriends();
                    ArrayList oldItems = adapter.items;
                    // Rows are paired by SameFriendCheck and compared by SameFriendContentCheck,
                    // with the adapter's current items as the old list; replaceAndDispatch
                    // receives the adapter to apply the outcome.
                    new ListDiffCallback<>(oldItems, newItems, SameFriendCheck.INSTANCE, SameFriendContentCheck.INSTANCE)
                            .replaceAndDispatch(adapter);
                    FriendsBinding binding1 = activity.binding;
                    View emptyMessage = (TextView) binding1.emptyText;
                    // The empty-state text shows only when the new list has no friends: 0 friends
                    // gives VISIBLE, and 3 friends give GONE.
                    emptyMessage.setVisibility(((FriendsListResult) listResult.getFirst()).getFriends().isEmpty() ? View.VISIBLE : View.GONE);
                }
                return;
            }
        }
    }

    /**
     * target is not checked against kind here; a mismatch surfaces only at the first callback, as
     * a ClassCastException.
     */
    public ActivityListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
