package shared;

import android.location.Address;
import android.view.View;
import android.widget.AdapterView;

import com.app.locator_official.ui.location.PickLocationActivity;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import databinding.PickLocationBinding;

import kg.o_2;

/**
 * Handles a tap in the address suggestion drop-down. It records the address's first line and moves
 * the map there.
 */
public final class AddressItemClickListener implements AdapterView.OnItemClickListener {
    public final o_2 addresses;
    public final o_2 prevText;
    public final PickLocationActivity activity;

    public AddressItemClickListener(PickLocationActivity activity, o_2 addresses, o_2 prevText) {
        this.addresses = addresses;
        this.prevText = prevText;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        o_2 addresses = this.addresses;
        o_2 prevText = this.prevText;
        PickLocationActivity activity = this.activity;
        kg.i_2.f(addresses, "$list");
        kg.i_2.f(prevText, "$prevText");
        kg.i_2.f(activity, "this$0");
        // The position indexes the list held in addresses.q, which must be a List of Address.
        Address address = (Address) ((List) addresses.q).get(position);
        String addressLine = address.getAddressLine(0);
        kg.i_2.e(addressLine, "data.getAddressLine(0)");
        // Written through the shared holder, so whoever holds prevText sees the chosen line.
        prevText.q = addressLine;
        PickLocationBinding binding = activity.binding;
        if (binding == null) {
            kg.i_2.l("binding");
            throw null;
        }
        binding.addressInput.dismissDropDown();
        db.a_2 map = activity.map;
        // If the map is not ready, the camera is not moved. The zoom level comes from the
        // activity.
        if (map != null) {
            map.c(com.google.gson.internal.b_2.c(new LatLng(address.getLatitude(), address.getLongitude()), activity.zoomLevel));
        }
    }
}
