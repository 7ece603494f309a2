/*
 * RecyclerView adapter for the conversation list, with a multi-select mode. Each bound row shows
 * the other user's name and picture, the first last-message entry's text and formatted time, and a
 * selection mark. Each row also gets a MessageClickListener and a MessageLongClickListener built
 * for its position. Those listeners and clearSelection share selectedItems and selectionMode,
 * report changes through listener, and redraw rows. selectedItems is keyed by adapter position, so
 * it refers to rows of the current items list.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.DateHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.api.model.MessageListResponse;
import app.bindings.MessagesItemBinding;
import app.collections.EmptyItemList;

import com.app.locator_official.R;
import com.bumptech.glide.Glide;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.MessageViewHolder>
{
	/**
	 * Callback for the hosting screen: selection mode turning on or off, and plain clicks outside
	 * selection mode.
	 */
	public interface MessageActionListener {
		void onSelectionModeChanged(boolean isActive);

		void onItemClicked(MessageListResponse.MessageListData data);
	}

	/**
	 * Maps position to a selected flag. Toggled-off positions keep a FALSE entry, so read values,
	 * not size, to count selections.
	 */
	public HashMap<Integer, Boolean> selectedItems = new HashMap<>();
	/** The same map, under the names MessagesDialogAction and LoadResultConsumer read. */
	public final HashMap<Integer, Boolean> selections = selectedItems;
	/**
	 * A third reference to the same map. Changes to its contents show through all three names, but
	 * assigning a new map to selectedItems would not update these final aliases.
	 */
	public final HashMap<Integer, Boolean> itemCache = selectedItems;
	/**
	 * True while rows are being picked. MessageLongClickListener sets it; MessageClickListener
	 * clears it when nothing is left selected, and clearSelection clears it too.
	 */
	public boolean selectionMode;
	public MessageActionListener listener;
	public List<MessageListResponse.MessageListData> items = EmptyItemList.INSTANCE;

	/**
	 * Leaves selection mode from outside the rows: it empties the map, tells the listener, and
	 * redraws every row so the selection marks disappear.
	 */
	public final void clearSelection()
	{
		selectedItems.clear();
		selectionMode = false;
		MessageActionListener listener = this.listener;
		if (listener != null)
		{
			listener.onSelectionModeChanged(false);
		}
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(MessageViewHolder holder, int position)
	{
		MessageListResponse.MessageListData data = items.get(position);
		Intrinsics.checkNotNullParameter(data, "data");
		Context context = ((LinearLayout) holder.binding.root).getContext();

		// Name and photo come from getUser, or from getUserTwo when that is null. If both are
		// null, checkNotNull throws.
		MessageListResponse.MessageListData.MessageListUserTwo userData = data.getUser();
		if (userData == null)
		{
			userData = data.getUserTwo();
		}
		Intrinsics.checkNotNull(userData);
		String fullName = userData.getFullName();
		String profilePictureURL = userData.getProfilePhoto();
		((TextView) holder.binding.tUserName).setText(fullName);

		List<MessageListResponse.MessageListData.MessageListLastMessage> lastMessage = data.getLastMessage();
		// Cleared first, so a recycled row shows nothing of the conversation it showed before.
		((TextView) holder.binding.tDate).setText("");
		((TextView) holder.binding.tMessage).setText("");
		if (lastMessage != null)
		{
			// Only the first entry of lastMessage is shown. A null or empty list leaves the date
			// and message text empty.
			MessageListResponse.MessageListData.MessageListLastMessage last =
					(MessageListResponse.MessageListData.MessageListLastMessage) CollectionsKt.getOrNull(lastMessage, 0);
			if (last != null)
			{
				DateHelper nFormat = DateHelper.INSTANCE;
				Date date;
				try
				{
					// Parses updatedAt with DateHelper's server format. A parse failure is
					// rethrown unchanged through sneakyThrow and ends the bind.
					date = nFormat.serverFormat(true).parse(last.getUpdatedAt());
				}
				catch (Exception e)
				{
					throw sneakyThrow(e);
				}
				TextView tDate = (TextView) holder.binding.tDate;
				Intrinsics.checkNotNullExpressionValue(context, "context");
				// listTime turns the parsed date into the list's display text using the row's
				// context.
				tDate.setText(nFormat.listTime(context, date));
				((TextView) holder.binding.tMessage).setText(last.getBody());
			}
		}

		// The photo path is appended to the locator.server system property or its default; a null
		// path loads null into the view.
		Glide.with((ImageView) holder.binding.ivUserPicture)
				.load(profilePictureURL != null ? Intrinsics.stringPlus(System.getProperty("locator.server", "https://api.example"), profilePictureURL) : null)
				.into((ImageView) holder.binding.ivUserPicture);

		((ImageView) holder.binding.ivIsSelected).setVisibility(Intrinsics.areEqual(selectedItems.get(position), Boolean.TRUE) ? View.VISIBLE : View.GONE);
		((TextView) holder.binding.tDate).setVisibility(Intrinsics.areEqual(selectedItems.get(position), Boolean.TRUE) ? View.GONE : View.VISIBLE);
		((LinearLayout) holder.binding.root).setOnClickListener(new MessageClickListener(this, position, holder, data));
		((LinearLayout) holder.binding.root).setOnLongClickListener(new MessageLongClickListener(this, position, holder));
	}

	@Override
	public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		Intrinsics.checkNotNullParameter(parent, "parent");
		View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_messages, parent, false);
		// The required children are looked up in order. missingId holds the id being checked, so the
		// exception names the first missing view.
		int missingId = R.id.ivIsSelected;
		ImageView ivIsSelected = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivIsSelected);
		if (ivIsSelected != null)
		{
			missingId = R.id.ivUserPicture;
			ImageView ivUserPicture = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivUserPicture);
			if (ivUserPicture != null)
			{
				missingId = R.id.tDate;
				TextView tDate = (TextView) ViewBindings.findChildViewById(inflate, R.id.tDate);
				if (tDate != null)
				{
					missingId = R.id.tMessage;
					TextView tMessage = (TextView) ViewBindings.findChildViewById(inflate, R.id.tMessage);
					if (tMessage != null)
					{
						missingId = R.id.tUserName;
						TextView tUserName = (TextView) ViewBindings.findChildViewById(inflate, R.id.tUserName);
						if (tUserName != null)
						{
							// Assumes the layout root is a LinearLayout; MessageViewHolder and the
							// listeners cast it the same way.
							LinearLayout linearLayout = (LinearLayout) inflate;
							MessagesItemBinding binding = new MessagesItemBinding(linearLayout, ivIsSelected, ivUserPicture, tDate, tMessage, tUserName);
							return new MessageViewHolder(binding);
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}

	// Rethrows a checked exception unchanged without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast to T is unchecked and erased, so the original exception object propagates. The
		// RuntimeException return type only lets callers write throw sneakyThrow(e).
		throw (T) thrown;
	}

	public final class MessageViewHolder extends RecyclerView.ViewHolder
	{
		public final MessagesItemBinding binding;

		public MessageViewHolder(MessagesItemBinding binding)
		{
			super((LinearLayout) binding.root);
			this.binding = binding;
		}
	}
}
