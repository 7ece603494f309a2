/*
 * Click handler for one address row: it keeps the adapter and the row's item, and each click hands
 * that item to the adapter's onAddressClick callback.
 */
package app.adapters;

import android.view.View;

import app.api.model.AddressListResult;

import kotlin.jvm.internal.Intrinsics;

public final class AddressClickListener implements View.OnClickListener
{
	public final AddressesAdapter adapter;
	public final AddressListResult.AddressItem address;

	public AddressClickListener(AddressesAdapter adapter,
								AddressListResult.AddressItem address)
	{
		this.adapter = adapter;
		this.address = address;
	}

	@Override
	public void onClick(View v)
	{
		AddressesAdapter adapter = this.adapter;
		AddressListResult.AddressItem addressItem = this.address;
		Intrinsics.checkNotNullParameter(adapter, "this$0");
		Intrinsics.checkNotNullParameter(addressItem, "$data");
		// The field is read at click time, so a callback assigned after binding still gets the
		// click.
		adapter.onAddressClick.invoke(addressItem);
	}
}
