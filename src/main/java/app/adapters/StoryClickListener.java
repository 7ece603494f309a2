/*
 * Click handler for one story row: it keeps the adapter and that row's StoryItem, and each click
 * passes the item to the adapter's current onStoryClick callback.
 */
package app.adapters;

import android.view.View;

import app.api.model.FriendsListResult;

import kotlin.jvm.internal.Intrinsics;

public final class StoryClickListener implements View.OnClickListener
{
	public final StoriesAdapter adapter;
	public final FriendsListResult.StoryItem story;

	public StoryClickListener(StoriesAdapter adapter, FriendsListResult.StoryItem story)
	{
		this.adapter = adapter;
		this.story = story;
	}

	@Override
	public void onClick(View v)
	{
		StoriesAdapter adapter = this.adapter;
		FriendsListResult.StoryItem storyItem = this.story;
		Intrinsics.checkNotNullParameter(adapter, "this$0");
		Intrinsics.checkNotNullParameter(storyItem, "$data");
		// Looked up at click time, so assigning onStoryClick later still takes effect.
		adapter.onStoryClick.invoke(storyItem);
	}
}
