/*
 * Click handler for one message row, holding the adapter, the row's bound position and holder, and
 * the row's data. Outside selection mode, a click is passed to the adapter's MessageActionListener
 * as onItemClicked. In selection mode, it toggles the position in selectedItems, gives haptic
 * feedback and redraws. When the last selected entry is cleared, it also leaves selection mode and
 * tells the listener.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.api.model.MessageListResponse;

import app.core2.VibrationHelper;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class MessageClickListener implements View.OnClickListener
{
	public final MessagesAdapter adapter;
	public final int position;
	public final MessagesAdapter.MessageViewHolder holder;
	public final MessageListResponse.MessageListData item;

	public MessageClickListener(MessagesAdapter adapter, int position, MessagesAdapter.MessageViewHolder holder, MessageListResponse.MessageListData item)
	{
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
		this.item = item;
	}

	@Override
	public void onClick(View v)
	{
		MessagesAdapter adapter = this.adapter;
		int position = this.position;
		MessagesAdapter.MessageViewHolder holder = this.holder;
		MessageListResponse.MessageListData messageListData = this.item;
		Intrinsics.checkNotNullParameter(adapter, "this$0");
		Intrinsics.checkNotNullParameter(holder, "this$1");
		Intrinsics.checkNotNullParameter(messageListData, "$data");
		if (adapter.selectionMode)
		{
			HashMap<Integer, Boolean> hashMap = adapter.selectedItems;
			Integer valueOf = Integer.valueOf(position);
			Boolean bool = adapter.selectedItems.get(Integer.valueOf(position));
			// Toggle: a missing entry becomes TRUE and an existing one is flipped, so FALSE
			// entries stay in the map after deselection.
			hashMap.put(valueOf, bool == null ? Boolean.TRUE : !bool);
			// Checks values rather than size, because deselected positions remain as FALSE
			// entries. For example, a map of {2=false, 5=false} ends selection mode.
			if (!adapter.selectedItems.containsValue(Boolean.TRUE))
			{
				adapter.selectionMode = false;
				MessagesAdapter.MessageActionListener messageActionListener = adapter.listener;
				if (messageActionListener != null)
				{
					messageActionListener.onSelectionModeChanged(false);
				}
				Context context = ((LinearLayout) holder.binding.root).getContext();
				Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
				VibrationHelper.vibrate(context, new long[]{0L, 25L});
				// Whole-list redraw, since leaving selection mode can change every row's selection
				// mark and date visibility.
				adapter.notifyDataSetChanged();
				return;
			}
			Context context = ((LinearLayout) holder.binding.root).getContext();
			Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
			VibrationHelper.vibrate(context, new long[]{0L, 10L});
			// Only this row's state changed, so only it is rebound.
			adapter.notifyItemRangeChanged(position, 1, null);
			return;
		}
		MessagesAdapter.MessageActionListener messageActionListener = adapter.listener;
		if (messageActionListener != null)
		{
			messageActionListener.onItemClicked(messageListData);
		}
	}
}
