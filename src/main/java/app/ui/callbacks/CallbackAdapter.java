/*
 * Routes results from three callback interfaces to the object held in target, which is cast to the
 * expected type without checking. Only accept looks at kind: 0 sends a request error to the
 * friends list state, and any other value sends it to the address list error event.
 * onActivityResult always treats target as the profile editor and applies a picked country.
 * onChanged always treats target as the notifications screen and reacts to a request outcome.
 * FriendListLoader creates this with kind 0 as its error callback.
 */
package app.ui.callbacks;

import android.net.Uri;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.countrypicker.CountryList;
import app.notifications.DismissBooleanLambda;
import app.notifications.GetNotificationListSuspend;
import kotlin.Pair;
import com.app.locator_official.R;
import com.app.locator_official.ui.friends.FriendsViewModel;
import com.app.locator_official.ui.home.viewmodels.AddressListViewModel;
import com.app.locator_official.ui.notifications.NotificationsActivity;
import com.app.locator_official.ui.notifications.NotificationsViewModel;
import com.app.locator_official.ui.profile.EditProfileActivity;
import com.google.gson.Gson;

import dialogs.ConfirmDialog;

import java.util.Map;
import java.util.Objects;

import io.reactivex.rxjava3.functions.Consumer;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CallbackAdapter
        implements Consumer, Observer, ActivityResultCallback {

    /**
     * Selects the branch in accept; the other two callbacks ignore it.
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object obj) {
        EditProfileActivity editProfileActivity = (EditProfileActivity) this.target;
        ActivityResult result = (ActivityResult) obj;
        int initialState = EditProfileActivity.INITIAL_STATE;
        if (result.getResultCode() == 0) {
            // Both the Intent and its "data" extra must be non-null; if either is missing, the
            // current country stays as it was.
            if ((result.getData() != null ? result.getData().getStringExtra("data") : null) != null) {
                Gson gson = new Gson();
                Objects.requireNonNull(result.getData());
                // The extra holds a CountryItem as JSON, and Gson throws if the text cannot be
                // read as one.
                Object country = gson.fromJson(result.getData().getStringExtra("data"), CountryList.CountryItem.class);
                CountryList.CountryItem countryItem = (CountryList.CountryItem) country;
                editProfileActivity.currentCountry = countryItem;
                // Runs after the field is set so the phone formatting uses the newly picked
                // country.
                editProfileActivity.updatePhoneFormatting();
            }
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                FriendsViewModel friendsViewModel = (FriendsViewModel) this.target;
                Throwable th = (Throwable) obj;
                // A Pair with null first and the throwable second marks a failed load; postValue
                // can be called from any thread and delivers on the main thread.
                friendsViewModel.friendsLiveData.postValue(new Pair<>(null, th));
                return;
            default:
                AddressListViewModel addressListViewModel = (AddressListViewModel) this.target;
                Throwable th2 = (Throwable) obj;
                addressListViewModel.errorEvent.postValue(new Pair<>(null, th2));
                return;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        NotificationsActivity notificationsActivity = (NotificationsActivity) this.target;
        Throwable th = (Throwable) obj;
        int requestCode = NotificationsActivity.REQUEST_CODE;
        // A non-null throwable means the request failed, so loading states are cleared and the
        // list is redrawn so that no item keeps its spinner, then an error dialog is shown.
        if (th != null) {
            notificationsActivity.adapter.loadingStates.clear();
            notificationsActivity.adapter.notifyDataSetChanged();
            String title = notificationsActivity.getString(R.string.hata);
            String message = notificationsActivity.getString(R.string.istek_onaylanırken_bir_hata_meydana_geldi);
            String okText = notificationsActivity.getString(R.string.tamam);
            new ConfirmDialog(notificationsActivity, title, message, okText, null, 0, null, DismissBooleanLambda.INSTANCE, 112).show();
            return;
        }
        // A null value means success, so the notification list is fetched again in the view
        // model's scope.
        NotificationsViewModel viewModel = notificationsActivity.getViewModel();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetNotificationListSuspend(viewModel, null));
    }
}
