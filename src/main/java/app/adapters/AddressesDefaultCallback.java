package app.adapters;

import app.api.model.AddressListResult;

import app.functions.OneArgFunction;

import app.runtime.ArityFunction;
import app.runtime.Checks;

import app.values.VoidResult;

// Default address click handler that does nothing.
public final class AddressesDefaultCallback extends ArityFunction implements OneArgFunction
{
	public static final AddressesDefaultCallback INSTANCE = new AddressesDefaultCallback();

	public AddressesDefaultCallback()
	{
		// Passes 1 as the arity, matching the single address argument that invoke takes.
		super(1);
	}

	@Override
	public final Object invoke(Object obj)
	{
		// A non-address argument fails at the cast, and a null one fails at the parameter check.
		AddressListResult.AddressItem addressItem = (AddressListResult.AddressItem) obj;
		Checks.checkParameterNotNull(addressItem, "it");
		return VoidResult.INSTANCE;
	}
}
