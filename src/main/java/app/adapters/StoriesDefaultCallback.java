/*
 * No-op callback that starts as StoriesAdapter.onStoryClick: invoke casts its argument to a
 * StoryItem, rejects null, and returns Unit.
 */
package app.adapters;

import app.api.model.FriendsListResult;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Default story click handler that does nothing.
public final class StoriesDefaultCallback extends Lambda implements Function1
{
	/**
	 * Shared stateless instance used as the adapter field's default.
	 */
	public static final StoriesDefaultCallback INSTANCE = new StoriesDefaultCallback();

	public StoriesDefaultCallback()
	{
		super(1);
	}

	@Override
	public final Object invoke(Object obj)
	{
		FriendsListResult.StoryItem storyItem = (FriendsListResult.StoryItem) obj;
		Intrinsics.checkNotNullParameter(storyItem, "it");
		return Unit.INSTANCE;
	}
}
