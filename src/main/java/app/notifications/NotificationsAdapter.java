/*
 * Shows notifications in a RecyclerView, grouped under date headers. Each row is bound from the
 * notification at its position. The header text and visibility come from comparing its updatedAt
 * with the previous row's. The message depends on friend status and on whether the request is
 * outgoing, and the action button reflects loadingStates. Button and picture clicks go through
 * AcceptClickListener and DeclineClickListener to the listener field.
 */
package app.notifications;

import databinding.NotificationsItemBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.DateHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.app.locator_official.R;
import com.bumptech.glide.Glide;
import com.emirhankolver.itm.InteractiveTextView;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;

import app.api.model.NotificationsResponse;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationsAdapter extends RecyclerView.Adapter {
    /**
     * Maps a notification id to TRUE while an accept for it is in progress. A missing id counts as
     * not loading, since only a value equal to TRUE sets isApproving.
     */
    public final HashMap<Integer, Boolean> loadingStates = new HashMap<>();
    /**
     * Both lower bounds are computed once, when the adapter is created. The upper bound of each
     * range is a fresh Date at every bind, so the ranges grow the longer the adapter is kept.
     */
    public final Date sevenDayAgo = DateHelper.startOfDayBefore(6);
    public final Date twentyNineDayAgo = DateHelper.startOfDayBefore(29);
    /**
     * Raw list of NotificationData, and each bind casts its element. Assigning a new list does not
     * redraw rows by itself; a notify call is needed.
     */
    public ArrayList items = new ArrayList();
    /**
     * Null until the owner sets it. Both click listeners check it and ignore clicks while it is
     * null.
     */
    public NotificationActionListener listener = null;

    public interface NotificationActionListener {
        void onAccept(NotificationsResponse.NotificationData notificationData);

        void onDecline(NotificationsResponse.NotificationData notificationData);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            NotificationViewHolder notificationViewHolder = (NotificationViewHolder) holder;
            notificationViewHolder.toString();
            NotificationsResponse.NotificationData notificationData = (NotificationsResponse.NotificationData) this.items.get(position);
            // isApproving switches the action button to its in-progress text and keeps it
            // disabled, whatever the friend status.
            boolean isApproving = internal.Intrinsics.areEqual(this.loadingStates.get(notificationData.getId()), Boolean.TRUE);
            Context context = ((LinearLayout) notificationViewHolder.binding.root).getContext();
            DateHelper dateUtils = DateHelper.INSTANCE;
            Date date = dateUtils.serverFormat(true).parse(notificationData.getUpdatedAt());
            int previousIndex = position - 1;
            ArrayList arrayList = this.items;
            // At position 0 the index is -1, so getOrNull returns null and the first row skips the
            // comparison.
            NotificationsResponse.NotificationData previousData = (NotificationsResponse.NotificationData) CollectionsKt.getOrNull(arrayList, previousIndex);
            boolean isToday = dateUtils.isToday(date);
            boolean isThisWeek = DateHelper.isBetween(this.sevenDayAgo, new Date(), date);
            // The header label takes the first flag that holds, in the order today, week, month.
            // If none holds, it uses a fourth string.
            boolean isThisMonth = DateHelper.isBetween(this.twentyNineDayAgo, new Date(), date);
            ((TextView) notificationViewHolder.binding.dateText).setVisibility(View.VISIBLE);
            // The header comparison runs only when a previous item was found. Otherwise visibility
            // stays 0 (VISIBLE) as set just above, even in a recycled row that had it hidden.
            if (previousData != null) {
                Date previousDate = dateUtils.serverFormat(true).parse(previousData.getUpdatedAt());
                boolean previousIsToday = dateUtils.isToday(previousDate);
                boolean previousIsThisWeek = DateHelper.isBetween(this.sevenDayAgo, new Date(), previousDate);
                boolean previousIsThisMonth = DateHelper.isBetween(this.twentyNineDayAgo, new Date(), previousDate);
                // The date header is only shown for the first item of each period
                boolean hideHeader = true;
                // For example, a previous row with flags (today true, week true, month true) and a
                // current row with (false, true, true) differ in the first flag, so the header is
                // shown. Two rows that are both (true, true, true) hide it.
                if (previousIsToday != isToday || previousIsThisWeek != isThisWeek || previousIsThisMonth != isThisMonth) {
                    hideHeader = false;
                }
                ((TextView) notificationViewHolder.binding.dateText).setVisibility(hideHeader ? View.GONE : View.VISIBLE);
            }
            ((TextView) notificationViewHolder.binding.dateText).setText(context.getString(isToday ? R.string.bugun : isThisWeek ? R.string.bu_hafta : isThisMonth ? R.string.bu_ay : R.string.daha_oncekiler));
            Context context2 = ((LinearLayout) notificationViewHolder.binding.root).getContext();
            String timeText = dateUtils.listTime(context2, date);
            NotificationsResponse.NotificationData.NotificationUser userTwo = notificationData.getUser();
            if (userTwo == null) {
                userTwo = notificationData.getUserTwo();
            }
            // A notification is outgoing when userFriendId equals the id of user, or of userTwo
            // when user is null. If both are null, getId throws NullPointerException. An outgoing
            // notification with status 0 also hides the action button.
            boolean isOutgoing = notificationData.getUserFriendId() == userTwo.getId();
            TextView textView = (InteractiveTextView) notificationViewHolder.binding.text;
            // Four cases pick the message: outgoing with status 1 or 0, and incoming with status 1
            // or 0. Each is formatted with that user's full name and the list time. Any other
            // status leaves the text empty.
            textView.setText(isOutgoing && notificationData.getFriendStatus() == 1 ? context.getString(R.string.x_hesabi_baglanti_istegini_kabul_etti, new Object[]{userTwo.getFullName(), timeText}) : (!isOutgoing || notificationData.getFriendStatus() != 0) ? (isOutgoing || notificationData.getFriendStatus() != 1) ? (isOutgoing || notificationData.getFriendStatus() != 0) ? "" : context.getString(R.string.x_seninle_baglanti_kurmak_istiyor, new Object[]{userTwo.getFullName(), timeText}) : context.getString(R.string.x_seninle_baglanti_kurdu, new Object[]{userTwo.getFullName(), timeText}) : context.getString(R.string.x_hesabina_baglanti_istegi_gonderidin, new Object[]{userTwo.getFullName(), timeText}));
            String profilePhoto = userTwo.getProfilePhoto();
            // A non-null photo path is appended to the locator.server system property, or to a
            // built-in default when that property is unset. A null path passes null to load.
            Glide.with((ImageView) notificationViewHolder.binding.ivProfilePicture).load(profilePhoto != null ? Intrinsics.stringPlus(System.getProperty("locator.server", "https://app.example"), profilePhoto) : null).into((ImageView) notificationViewHolder.binding.ivProfilePicture);
            ((MaterialButton) notificationViewHolder.binding.bActionButton).setText(context.getString(isApproving ? R.string.onaylanıyor : notificationData.getFriendStatus() == 1 ? R.string.onaylandi : R.string.onayla));
            ((MaterialButton) notificationViewHolder.binding.bActionButton).setVisibility(notificationData.getFriendStatus() == 0 && isOutgoing ? View.GONE : View.VISIBLE);
            ((MaterialButton) notificationViewHolder.binding.bActionButton).setEnabled(notificationData.getFriendStatus() == 0 && !isApproving);
            ((MaterialButton) notificationViewHolder.binding.bActionButton).setOnClickListener(new AcceptClickListener(this, notificationData));
            ((ImageView) notificationViewHolder.binding.ivProfilePicture).setOnClickListener(new DeclineClickListener(this, notificationData));
        } catch (Throwable throwable) {
            // Rethrows the same throwable unchanged. sneakyThrow lets checked exceptions, such as
            // a date parse error, pass without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_notifications, parent, false);
        // missingId follows the id currently being checked, so the exception names the first view that is
        // missing.
        int missingId = R.id.bActionButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.bActionButton);
        if (materialButton != null) {
            missingId = R.id.dateText;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.dateText);
            if (textView != null) {
                missingId = R.id.ivProfilePicture;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivProfilePicture);
                if (imageView != null) {
                    missingId = com.yalantis.ucrop.R.id.text;
                    InteractiveTextView interactiveTextView = (InteractiveTextView) ViewBindings.findChildViewById(inflate, com.yalantis.ucrop.R.id.text);
                    if (interactiveTextView != null) {
                        NotificationsItemBinding notificationsItemBinding = new NotificationsItemBinding((LinearLayout) inflate, materialButton, textView, imageView, interactiveTextView);
                        return new NotificationViewHolder(notificationsItemBinding);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at run time, so the original throwable is
        // thrown as is. No RuntimeException is ever returned.
        throw (T) thrown;
    }

    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public final NotificationsItemBinding binding;

        public NotificationViewHolder(NotificationsItemBinding notificationsItemBinding) {
            super((LinearLayout) notificationsItemBinding.root);
            this.binding = notificationsItemBinding;
        }
    }
}
