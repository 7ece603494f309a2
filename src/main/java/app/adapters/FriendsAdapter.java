/*
 * Lets the friends row reuse StoriesAdapter's rows: holder creation and binding go to the inner
 * adapter. The count is read from the inner adapter's items, so the row changes only when
 * showFriends copies friends across.
 */
package app.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.api.model.FriendsListResult;
import app.collections.EmptyItemList;

import java.util.List;

/**
 * The messages tab's friends row under the name its callers use (ScreenConsumer kind 2): rows are
 * StoriesAdapter's (photo and name, tap → {@link StoriesAdapter#onStoryClick}); {@link #friends}
 * is the list shown once {@link #showFriends()} runs.
 */
public final class FriendsAdapter extends RecyclerView.Adapter<StoriesAdapter.StoryViewHolder> {
    public final StoriesAdapter stories = new StoriesAdapter();
    /**
     * Starts as the shared empty list. Assigning a new list does not redraw anything; showFriends
     * has to run afterwards.
     */
    public List<FriendsListResult.StoryItem> friends = EmptyItemList.INSTANCE;

    /** Shows {@link #friends}: hands them to the stories adapter and redraws. */
    public final void showFriends() {
        stories.items = friends;
        // The whole list is replaced without per-item change information, so a full redraw is the
        // only accurate notification.
        notifyDataSetChanged();
    }

    @Override
    public StoriesAdapter.StoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return stories.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(StoriesAdapter.StoryViewHolder holder, int position) {
        stories.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return stories.items.size();
    }
}
