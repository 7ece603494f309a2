/*
 * Long-click handler for one message row. If the adapter is not in selection mode, it enters it,
 * marks this row's position as selected, tells the listener, gives haptic feedback and redraws
 * every row.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.core2.VibrationHelper;

import kotlin.jvm.internal.Intrinsics;

public final class MessageLongClickListener implements View.OnLongClickListener
{
	public final MessagesAdapter adapter;
	public final int position;
	public final MessagesAdapter.MessageViewHolder holder;

	public MessageLongClickListener(MessagesAdapter adapter, int position, MessagesAdapter.MessageViewHolder holder)
	{
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public boolean onLongClick(View v)
	{
		MessagesAdapter adapter = this.adapter;
		int position = this.position;
		MessagesAdapter.MessageViewHolder holder = this.holder;
		Intrinsics.checkNotNullParameter(adapter, "this$0");
		Intrinsics.checkNotNullParameter(holder, "this$1");
		// In selection mode a long click does nothing beyond being consumed; toggling there is
		// left to MessageClickListener.
		if (!adapter.selectionMode)
		{
			adapter.selectionMode = true;
			adapter.selectedItems.put(Integer.valueOf(position), Boolean.TRUE);
			MessagesAdapter.MessageActionListener messageActionListener = adapter.listener;
			if (messageActionListener != null)
			{
				messageActionListener.onSelectionModeChanged(true);
			}
			Context context = ((LinearLayout) holder.binding.root).getContext();
			Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
			VibrationHelper.vibrate(context, new long[]{0L, 25L});
			adapter.notifyDataSetChanged();
		}
		// Returning true consumes the event, so the row's click listener does not also fire for
		// this press.
		return true;
	}
}
