/*
 * Callback that receives an address item and opens the pick-location screen with that item's id,
 * name, latitude and longitude as intent extras. It uses the fragment's requireContext, so the
 * fragment must be attached when the callback runs, or requireContext throws.
 */
package app.callback;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.Intent;

import app.api.model.AddressListResult;

import com.app.locator_official.ui.home.fragments.MyLocationsFragment;
import com.app.locator_official.ui.location.PickLocationActivity;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class LocationPickedAction extends Lambda implements Function1 {
    public final MyLocationsFragment fragment;

    public LocationPickedAction(MyLocationsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override public Object invoke(Object p1) {
        AddressListResult.AddressItem addressItem = (AddressListResult.AddressItem) p1;
        internal.Intrinsics.checkNotNullParameter(addressItem, "it");
        new PickLocationActivity();
        Context requireContext = fragment.requireContext();
        internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        internal.Intrinsics.checkNotNullParameter(addressItem.getName(), "name");
        Intent intent = new Intent(requireContext, PickLocationActivity.class);
        intent.putExtra("id", addressItem.getId());
        intent.putExtra("name", addressItem.getName());
        intent.putExtra("latitude", addressItem.getLatitude());
        // Longitude arrives as a string and is parsed with Double.parseDouble: "12.5" becomes
        // 12.5, null throws NullPointerException and non-numeric text throws
        // NumberFormatException. Latitude is put in the form the item returns it.
        intent.putExtra("longitude", Double.parseDouble(addressItem.getLongitude()));
        requireContext.startActivity(intent);
        return Unit.INSTANCE;
    }
}
