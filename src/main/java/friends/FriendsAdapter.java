/*
 * Backs a RecyclerView with the public items list. The item count is the list's size, each holder
 * inflates one friend row layout, and binding fills a holder from the item at its position. The
 * adapter reads the list directly and keeps no copy, so callers must notify it after changing
 * items. Each row shows whichever contact the item carries and reports taps through the supplied
 * function.
 */
package friends;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.api.model.FriendsListResult;
import databinding.ListItemFriendBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rows of the friends list: photo, name and phone of the other person of each friendship. A row
 * tap hands its StoryItem to {@link #onItemClick}.
 */
public final class FriendsAdapter extends RecyclerView.Adapter<FriendsAdapter.FriendViewHolder> {
    /** Replaced in place by ListDiffCallback.replaceAndDispatch. */
    public final ArrayList<FriendsListResult.StoryItem> items = new ArrayList<>();
    /**
     * Called with the tapped row's item; its return value is ignored.
     */
    public final Function1<FriendsListResult.StoryItem, ?> onItemClick;

    public FriendsAdapter(Function1<FriendsListResult.StoryItem, ?> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself.
        return new FriendViewHolder(ListItemFriendBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(FriendViewHolder holder, int position) {
        FriendsListResult.StoryItem item = items.get(position);
        // The primary contact is used when present, else the secondary. With neither, the name and
        // phone are set to null and only the placeholder photo shows.
        FriendsListResult.StoryItem.Contact contact = item.getPrimaryContact() != null ? item.getPrimaryContact() : item.getSecondaryContact();
        String photo = contact != null ? contact.getProfilePhoto() : null;
        holder.binding.tPersonName.setText(contact != null ? contact.getFullName() : null);
        holder.binding.tPhoneNumber.setText(contact != null ? contact.getPhoneNumber() : null);
        // Glide.with(view) ties the load to the view's lifecycle, and into() on a recycled view
        // replaces that view's earlier request.
        Glide.with(holder.binding.ivProfilePicture)
                .load(photo != null ? Intrinsics.stringPlus(System.getProperty("locator.server", "https://app.example"), photo) : null)
                .placeholder(com.app.locator_official.R.drawable.register_person_placeholder)
                .into(holder.binding.ivProfilePicture);
        // Set again on every bind, so a recycled row reports its current item and not the one it
        // showed before.
        holder.binding.getRoot().setOnClickListener(v -> onItemClick.invoke(item));
    }

    /**
     * Keeps the row's binding so that binding reaches the views without new lookups.
     */
    public static final class FriendViewHolder extends RecyclerView.ViewHolder {
        public final ListItemFriendBinding binding;

        public FriendViewHolder(ListItemFriendBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
