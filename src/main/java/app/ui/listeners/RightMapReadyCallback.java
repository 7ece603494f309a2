package app.ui.listeners;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.api.model.MessageResult;

import com.app.locator_official.R;
import com.google.android.gms.maps.model.LatLng;

import compat.ContextResources;
import db.MapDelegate;
import db.MapInitializer;
import db.OnMapReadyCallback;
import mapmodel.MarkerSpec;
import util.MarkerIcons;

import java.util.Objects;

/**
 * Places a marker for a right location message once its map is ready, and keeps the map for
 * cleanup.
 */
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
    public final void onMapReady(MapDelegate map) {
        MessageResult.MessageItem it = this.data;
        ChatAdapter.RightLocationViewHolder holder = this.holder;
        final double latitude = it.getLatitude();
        final double longitude = it.getLongitude();

        final LatLng latLng =
            new LatLng(latitude, longitude);
        final MarkerSpec markerOptions =
            new MarkerSpec();
        markerOptions.position = latLng;

        /** context of bubble layout to render my marker bitmap */
        final Context context = holder.binding.rootView.getContext();

        // A missing drawable throws a NullPointerException here.
        final Drawable d = ContextResources.Drawables.getDrawable(context, R.drawable.ic_location_blue);
        Objects.requireNonNull(d);
        // Marker size is 25 by 32 dp, scaled by the system display density and truncated to int.
        // At density 2.0 this gives 50 by 64 pixels.
        markerOptions.icon = MarkerIcons.fromBitmap(com.google.gson.internal.d_2.A(d,
            (int) (25 * Resources.getSystem().getDisplayMetrics().density),
            (int) (32 * Resources.getSystem().getDisplayMetrics().density))
        );

        // The camera move is built from the message point and a zoom value of 15F.
        map.addMarker(markerOptions);
        map.moveCamera(
            com.google.gson.internal.b_2.c(latLng, 15F)
        );

        MapInitializer.initialize(holder.binding.rootView.getContext());
        // Stored last, so onViewRecycled only clears maps that finished setup. That call also
        // resets the item's hiddenCards entry.
        holder.map = map;
    }
}
