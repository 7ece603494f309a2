/*
 * RecyclerView adapter that shows each StoryItem in items as a row with a person's name and
 * profile picture. onCreateViewHolder inflates the row layout and checks its two children into a
 * StoriesItemBinding. onBindViewHolder fills them and attaches a StoryClickListener for that item,
 * which forwards clicks to onStoryClick. There is no refresh helper here, so code that replaces
 * items has to notify the adapter itself.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.api.model.FriendsListResult;
import app.bindings.StoriesItemBinding;
import app.collections.EmptyItemList;

import com.app.locator_official.R;
import com.bumptech.glide.Glide;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StoriesAdapter extends RecyclerView.Adapter<StoriesAdapter.StoryViewHolder>
{
	/**
	 * Starts as EmptyItemList.INSTANCE instead of null; getItemCount and onBindViewHolder read it
	 * directly.
	 */
	public List<FriendsListResult.StoryItem> items = EmptyItemList.INSTANCE;

	public StoriesAdapter()
	{
		super();
	}

	@Override
	public void onBindViewHolder(StoryViewHolder holder, int position)
	{
		String userName;
		String photo;

		FriendsListResult.StoryItem story = items.get(position);
		Intrinsics.checkNotNullParameter(story, "data");

		// Name and photo are resolved separately, each from getUser first and from getUserTwo when
		// the first gives null. For example, a first user with a name but no photo shows that name
		// with the second user's photo.
		FriendsListResult.StoryItem.StoryUser userData = story.getUser();
		userName = userData != null ? userData.getFullName() : null;
		if (userName == null)
		{
			userData = story.getUserTwo();
			userName = userData != null ? userData.getFullName() : null;
		}

		userData = story.getUser();
		photo = userData != null ? userData.getProfilePhoto() : null;
		if (photo == null)
		{
			userData = story.getUserTwo();
			photo = userData != null ? userData.getProfilePhoto() : null;
		}
		((TextView) holder.binding.tPersonName).setText(userName);
		// A null photo loads null; otherwise the path is appended to the locator.server system
		// property or its default.
		Glide.with((ImageView) holder.binding.ivProfilePicture)
				.load(photo != null ? Intrinsics.stringPlus(System.getProperty("locator.server", "https://api.example"), photo) : null)
				.into((ImageView) holder.binding.ivProfilePicture);

		((LinearLayout) holder.binding.root).setOnClickListener(new StoryClickListener(this, story));
	}

	@Override
	public StoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		Intrinsics.checkNotNullParameter(parent, "parent");
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_stories, parent, false);

		// id holds the child being looked up, so the exception below names the first missing one.
		int id = R.id.ivProfilePicture;
		ImageView ivProfilePicture = (ImageView) ViewBindings.findChildViewById(view, R.id.ivProfilePicture);
		if (ivProfilePicture != null)
		{
			id = R.id.tPersonName;
			TextView tPersonName = (TextView) ViewBindings.findChildViewById(view, R.id.tPersonName);
			if (tPersonName != null)
			{
				LinearLayout root = (LinearLayout) view;

				StoriesItemBinding binding =
						new StoriesItemBinding(root, ivProfilePicture, tPersonName, 0);

				return new StoryViewHolder(binding);
			}
		}

		throw new NullPointerException("Missing required view with ID: " + view.getResources()
				.getResourceName(id));

	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}

	public final class StoryViewHolder extends RecyclerView.ViewHolder
	{
		public final StoriesItemBinding binding;

		public StoryViewHolder(StoriesItemBinding binding)
		{
			super((LinearLayout) binding.root);
			this.binding = binding;
		}
	}


	/**
	 * Invoked by StoryClickListener. StoriesDefaultCallback ignores the item until a handler is
	 * assigned.
	 */
	public Function1<? super FriendsListResult.StoryItem, Unit> onStoryClick = StoriesDefaultCallback.INSTANCE;
}
