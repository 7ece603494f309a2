/*
 * Reacts to a choice from the address suggestions on the pick-location screen. The clicked
 * position selects an Address from the list, and its first address line goes into the prevText
 * holder. The suggestion dropdown then closes, and the map camera moves to the address at the
 * activity's zoom. Both holders are ObjectRefs passed in by reference, so the list read here is
 * whatever element holds at click time.
 */
package shared;

import android.location.Address;
import android.view.View;
import android.widget.AdapterView;

import com.app.locator_official.ui.location.PickLocationActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import databinding.PickLocationBinding;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class AddressItemClickListener implements AdapterView.OnItemClickListener {
    public final ObjectRef addresses;
    public final ObjectRef prevText;
    public final PickLocationActivity activity;

    public AddressItemClickListener(PickLocationActivity activity, ObjectRef addresses, ObjectRef prevText) {
        this.addresses = addresses;
        this.prevText = prevText;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        ObjectRef addresses = this.addresses;
        ObjectRef prevText = this.prevText;
        PickLocationActivity activity = this.activity;
        internal.Intrinsics.checkNotNullParameter(addresses, "$list");
        internal.Intrinsics.checkNotNullParameter(prevText, "$prevText");
        internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // The position indexes the list held in addresses.element, which must be a List of Address.
        Address address = (Address) ((List) addresses.element).get(position);
        // A null first address line throws at the check below, before prevText or the map is
        // touched.
        String addressLine = address.getAddressLine(0);
        internal.Intrinsics.checkNotNullExpressionValue(addressLine, "data.getAddressLine(0)");
        prevText.element = addressLine;
        PickLocationBinding binding = activity.binding;
        if (binding == null) {
            internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.addressInput.dismissDropDown();
        GoogleMap map = activity.map;
        // Without a map the camera move is skipped silently, but prevText and the dropdown have
        // already been updated.
        if (map != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(address.getLatitude(), address.getLongitude()), activity.zoom));
        }
    }
}
