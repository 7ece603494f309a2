/*
 * Draws a right location message on its ready map: a custom marker at the message's coordinates,
 * with the camera centered there at zoom 15. ChatAdapter creates one each time it binds a right
 * location row whose card is hidden. Unlike the left variant, it stores the map on the holder,
 * which lets onViewRecycled clear it and reset the row.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;

import app.api.model.MessageResult;

import com.app.locator_official.R;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.Objects;

public final class RightMapReadyCallback implements OnMapReadyCallback {

    public final MessageResult.MessageItem data;
    public final ChatAdapter.RightLocationViewHolder holder;

    public RightMapReadyCallback(
        MessageResult.MessageItem data,
        ChatAdapter.RightLocationViewHolder holder
    ) {
        this.data = data;
        this.holder = holder;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        MessageResult.MessageItem it = this.data;
        ChatAdapter.RightLocationViewHolder holder = this.holder;
        final double latitude = it.getLatitude();
        final double longitude = it.getLongitude();

        final LatLng latLng =
            new LatLng(latitude, longitude);
        final MarkerOptions markerOptions =
            new MarkerOptions();
        markerOptions.position(latLng);

        /** context of bubble layout to render my marker bitmap */
        final Context context = holder.binding.rootView.getContext();

        final Drawable d = ContextCompat.getDrawable(context, R.drawable.ic_location_blue);
        Objects.requireNonNull(d);
        // The icon is 25 by 32 dp, converted with the system display density and truncated to
        // ints: at density 3.0 it is 75 by 96 pixels.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(DrawableKt.toBitmap(d,
            (int) (25 * Resources.getSystem().getDisplayMetrics().density),
            (int) (32 * Resources.getSystem().getDisplayMetrics().density), null))
        );

        map.addMarker(markerOptions);
        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(latLng, 15F)
        );

        MapsInitializer.initialize(holder.binding.rootView.getContext());
        // Stored last, so onViewRecycled sees a map only once it is fully set up; until then the
        // holder's map stays null and recycling resets nothing.
        holder.map = map;
    }
}
