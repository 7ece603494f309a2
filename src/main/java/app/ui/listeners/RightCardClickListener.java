/*
 * Switches a right location row from its card to the live map: a click marks the holder's current
 * message id in hiddenCards and notifies that row, and the rebind hides the card and requests the
 * map. Recycling the row after its map arrives sets the entry back to FALSE.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RightCardClickListener implements View.OnClickListener {

    public final ChatAdapter adapter;
    public final ChatAdapter.RightLocationViewHolder holder;

    public RightCardClickListener(
        ChatAdapter adapter,
        ChatAdapter.RightLocationViewHolder holder
    ) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ChatAdapter adapter = this.adapter;
        ChatAdapter.RightLocationViewHolder holder = this.holder;
        adapter.hiddenCards.put(holder.id, Boolean.TRUE);

        int position = holder.getAbsoluteAdapterPosition();
        adapter.notifyItemRangeChanged(position, 1, null);
    }
}
