/*
 * Turns Rx and LiveData results into UI updates on the object in target. accept acts only for kind
 * 0, where a successful friend removal posts null to removeStatus; other kinds do nothing.
 * onChanged with kind 1 handles the outcome of adding an address on the edit location screen. Any
 * other kind applies a notification list result, either showing an error dialog or updating the
 * list, its empty state and the progress indicator.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.diff.ListDiffCallback;
import app.notifications.NotificationSameContentComparator;
import app.notifications.NotificationSameItemComparator;
import app.notifications.NotificationsAdapter;
import app.notifications.ToggleBooleanLambda;
import kotlin.Pair;
import com.app.locator_official.R;
import com.app.locator_official.ui.friends.FriendsViewModel;
import com.app.locator_official.ui.location.EditLocationActivity;
import com.app.locator_official.ui.notifications.NotificationsActivity;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import databinding.EditLocationBinding;
import databinding.LocationBubbleLeftBinding;
import dialogs.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Handles several callback interfaces in one class. Each method checks a different kind value
 * (accept 0, onChanged 1) and treats every other value as its default branch. Target is
 * cast without checking.
 */
public final class UiResultHandler
        implements Consumer, Observer {

    public final int kind;
    public final Object target;

    public UiResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        // kind 0 posts null to removeStatus to mean a friend was removed. ResultConsumer kind 0
        // posts the throwable on failure.
        switch (this.kind) {
            case 0:
                FriendsViewModel friendsViewModel = (FriendsViewModel) this.target;
                friendsViewModel.removeStatus.postValue(null);
                return;
        }
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 1:
                EditLocationActivity editLocationActivity = (EditLocationActivity) this.target;
                Throwable th = (Throwable) obj;
                int defaultId = EditLocationActivity.DEFAULT_ID;
                EditLocationBinding editLocationBinding = editLocationActivity.binding;
                // The save button is restored first, so both the failure and the success path
                // leave it enabled with its usual label.
                editLocationBinding.saveButton.setEnabled(true);
                EditLocationBinding editLocationBinding2 = editLocationActivity.binding;
                editLocationBinding2.saveButton.setText(R.string.adresimi_kaydet);
                // A non-null throwable keeps the screen open and shows an add-address error; null
                // closes the screen.
                if (th != null) {
                    String title = editLocationActivity.getString(R.string.hata);
                    String message = editLocationActivity.getString(R.string.adres_eklenirken_bir_hata_meydana_geldi);
                    editLocationActivity.showAlert(title, message);
                    return;
                }
                editLocationActivity.finish();
                return;
            default:
                NotificationsActivity notificationsActivity = (NotificationsActivity) this.target;
                Pair valueEvent = (Pair) obj;
                int requestCode = NotificationsActivity.REQUEST_CODE;
                // The Pair carries the list first and a throwable second; a non-null second means
                // loading failed, so only the dialog is shown and the list stays as it was.
                if (valueEvent.getSecond() != null) {
                    String title = notificationsActivity.getString(R.string.hata);
                    String message = notificationsActivity.getString(R.string.bildirimler_listesi_alınırken_bir_hata_meydana_geldi);
                    String okText = notificationsActivity.getString(R.string.tamam);
                    new ConfirmDialog(notificationsActivity, title, message, okText, null, 0, null, ToggleBooleanLambda.INSTANCE, 112).show();
                } else {
                    databinding.ActivityNotificationsBinding notificationsBinding = notificationsActivity.binding;
                    View progressBar = (CircularProgressIndicator) notificationsBinding.progressBar;
                    // 8 is View.GONE, so the progress indicator is hidden once a list has arrived.
                    progressBar.setVisibility(8);
                    databinding.ActivityNotificationsBinding notificationsBinding2 = notificationsActivity.binding;
                    View emptyState = (LinearLayout) notificationsBinding2.emptyState;
                    // 0 is View.VISIBLE and 8 is View.GONE: an empty list shows the empty state,
                    // and a list of three items hides it. A null list throws a
                    // NullPointerException here.
                    emptyState.setVisibility(((List) Objects.requireNonNull(valueEvent.getFirst())).isEmpty() ? 0 : 8);
                    // Per-item loading states are cleared before the new list is applied, so none
                    // carry over to it.
                    notificationsActivity.adapter.loadingStates.clear();
                    NotificationsAdapter notificationsAdapter = notificationsActivity.adapter;
                    List list = (List) Objects.requireNonNull(valueEvent.getFirst());
                    ArrayList arrayList = notificationsAdapter.items;
                    // The adapter's current items are the old list and the received list is the
                    // new one; the two comparators decide whether entries are the same item and
                    // whether their content matches.
                    new ListDiffCallback(arrayList, list, NotificationSameItemComparator.INSTANCE, NotificationSameContentComparator.INSTANCE).replaceAndDispatch(notificationsAdapter);
                }
                return;
        }
    }
}
