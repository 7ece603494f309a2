/*
 * DiffUtil callback that compares two lists through caller-supplied predicates and then applies
 * the result to a RecyclerView adapter. DiffUtil reads the sizes and calls the two checks by
 * position. replaceAndDispatch runs the diff, copies the new items into the old list and notifies
 * the adapter. The old list is the caller's own ArrayList and is changed in place.
 */
package app.diff;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import internal.Intrinsics;

public final class ListDiffCallback<T> extends DiffUtil.Callback {
    public final Function2<T, T, Boolean> contentsTheSameCheck;
    public final Function2<T, T, Boolean> itemsTheSameCheck;
    public final List<T> newList;
    public final List<T> oldList;

    public ListDiffCallback(ArrayList oldList, List newList, Function2 itemsTheSameCheck, Function2 contentsTheSameCheck) {
        // Only oldList is null-checked; the other arguments are stored as given.
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        this.newList = newList;
        this.itemsTheSameCheck = itemsTheSameCheck;
        this.contentsTheSameCheck = contentsTheSameCheck;
        this.oldList = oldList;
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        // DiffUtil asks this only for pairs that areItemsTheSame already matched; false becomes a
        // change notification for that item.
        return this.contentsTheSameCheck.invoke(this.oldList.get(oldPosition), this.newList.get(newPosition)).booleanValue();
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        return this.itemsTheSameCheck.invoke(this.oldList.get(oldPosition), this.newList.get(newPosition)).booleanValue();
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }

    // Computes the diff, replaces the old items with the new ones and notifies the adapter
    public final void replaceAndDispatch(RecyclerView.Adapter<?> adapter) {
        // The diff must be computed before the list is changed, because calculateDiff reads
        // oldList through the callbacks above.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(this);
        // newList must be a different list object from oldList, since clearing oldList first would
        // otherwise leave nothing to add.
        this.oldList.clear();
        this.oldList.addAll(this.newList);
        // Dispatching after the copy means the adapter already sees the new items when it is
        // notified.
        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
    }
}
