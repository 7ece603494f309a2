/*
 * No-op click callback used as the starting value of AddressesAdapter.onAddressClick: invoke casts
 * its argument to an AddressItem, rejects null, and returns Unit.
 */
package app.adapters;

import app.api.model.AddressListResult;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Default address click handler that does nothing.
public final class AddressesDefaultCallback extends Lambda implements Function1
{
	/**
	 * One shared instance, since it holds no state.
	 */
	public static final AddressesDefaultCallback INSTANCE = new AddressesDefaultCallback();

	public AddressesDefaultCallback()
	{
		super(1);
	}

	@Override
	public final Object invoke(Object obj)
	{
		AddressListResult.AddressItem addressItem = (AddressListResult.AddressItem) obj;
		Intrinsics.checkNotNullParameter(addressItem, "it");
		return Unit.INSTANCE;
	}
}
