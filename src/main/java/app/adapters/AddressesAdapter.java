/*
 * RecyclerView adapter that shows each AddressItem in items as a row with its name.
 * onCreateViewHolder inflates the row layout and checks its children into an AddressItemBinding.
 * onBindViewHolder fills the name and attaches an AddressClickListener carrying that row's item,
 * which forwards clicks to onAddressClick. Callers replace items and then call refresh, since the
 * adapter does not watch the list.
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

import app.api.model.AddressListResult;
import app.bindings.AddressItemBinding;
import app.collections.EmptyItemList;

import com.app.locator_official.R;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AddressesAdapter extends RecyclerView.Adapter<AddressesAdapter.AddressViewHolder>
{
	/**
	 * Starts as EmptyItemList.INSTANCE rather than null, so getItemCount can call size before any
	 * data arrives.
	 */
	public List<AddressListResult.AddressItem> items = EmptyItemList.INSTANCE;

	public AddressesAdapter()
	{
		super();
	}

	@Override
	public void onBindViewHolder(AddressViewHolder holder, int position)
	{
		// A new listener is attached on each bind, so a recycled row clicks through to the item it
		// now shows, not an earlier one.
		AddressListResult.AddressItem address = items.get(position);
		Intrinsics.checkNotNullParameter(address, "data");

		((TextView) holder.binding.tAddressName).setText(address.getName());

		//set on click listener to item
		holder.binding.getRoot().setOnClickListener(new AddressClickListener(this, address));
	}

	@Override
	public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		Intrinsics.checkNotNullParameter(parent, "parent");
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_my_adress, parent, false);

		// id tracks the view being looked up, so the exception below names the first missing
		// child. All four children must exist for a holder to be built.
		int id = R.id.icPersonAddPerson;
		ImageView icPersonAddPerson = (ImageView) ViewBindings.findChildViewById(view, R.id.icPersonAddPerson);
		if (icPersonAddPerson != null)
		{
			id = R.id.ivPerson;
			ImageView ivPerson = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPerson);
			if (ivPerson != null)
			{
				id = R.id.profilePicture;
				MaterialCardView profilePicture = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.profilePicture);
				if (profilePicture != null)
				{
					id = R.id.tAddressName;
					TextView tAddressName = (TextView) ViewBindings.findChildViewById(view, R.id.tAddressName);
					if (tAddressName != null)
					{
						LinearLayout root = (LinearLayout) view;

						AddressItemBinding binding =
								new AddressItemBinding(root, icPersonAddPerson, ivPerson, profilePicture, tAddressName);

						return new AddressViewHolder(binding);
					}
				}
			}
		}

		// Reached only when a lookup returned null. For example, if ivPerson is absent, id still
		// holds R.id.ivPerson and its resource name goes into the message.
		throw new NullPointerException("Missing required view with ID: " + view.getResources()
				.getResourceName(id));

	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}

	/** Redraws every row; ResultListener calls it after replacing items. */
	public final void refresh()
	{
		notifyDataSetChanged();
	}

	public final class AddressViewHolder extends RecyclerView.ViewHolder
	{
		public final AddressItemBinding binding;

		public AddressViewHolder(AddressItemBinding binding)
		{
			super(binding.getRoot());
			this.binding = binding;
		}
	}


	/**
	 * Called by AddressClickListener with the clicked item. It defaults to
	 * AddressesDefaultCallback, which ignores the item, until a caller assigns a handler.
	 */
	public Function1<? super AddressListResult.AddressItem, Unit> onAddressClick = AddressesDefaultCallback.INSTANCE;
}
