/*
 * Drives the map-based place picker. onCreate wires the buttons, observers and address field, then
 * requests the map; onMapReady stores the map and makes every camera stop run geocodeMapCentre.
 * That method records the camera target and asks LocationViewModel for a reverse geocode. Two
 * observers handle the userAddresses result in registration order: MultiTypeCallback fills the
 * part fields, then the lambda copies them to the names read on confirm. Typed text of three or
 * more characters is geocoded forward on a worker thread and offered as suggestions.
 */
package com.app.locator_official.ui.location;

import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import app.callback.MultiResultHandler;
import app.ui.handlers.ActivityActionClickListener;
import app.ui.listeners.MultiTypeCallback;
import databinding.ActivityPickLocationBinding;
import kotlin.jvm.internal.Ref.ObjectRef;
import shared.AddressItemClickListener;
import shared.HiltPickLocationBaseActivity;

import com.app.locator_official.R;
import com.app.locator_official.ui.location.viewmodels.LocationViewModel;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

/**
 * Pick location: a map with a pin in the middle. The place under the pin is reverse geocoded
 * (LocationViewModel.getUserLocation) into the address shown and its parts; typing an address
 * offers suggestions (Geocoder) that move the map; "my location" moves it to the device's last
 * location. Confirm asks once more and opens EditLocationActivity with the place (the extras id
 * and name, when given, are the saved place being edited).
 */
public final class PickLocationActivity extends HiltPickLocationBaseActivity implements OnMapReadyCallback {
    /** Read by the click listener where R8 left the class initialisation check. */
    public static final int INITIAL_STATE = 0;

    /** Injected (ActivityComponentImpl.injectPickLocation). */
    public Geocoder geocoder;
    public ActivityPickLocationBinding binding;
    public GoogleMap map;
    /**
     * Zoom level used when the camera is moved to a saved place.
     */
    public float zoom = 15f;
    /** The place under the pin, once geocoded. */
    public Double latitude;
    /**
     * Both stay null until the first camera stop. They are set before the geocode request, so for
     * a moment they can be ahead of the address parts.
     */
    public Double longitude;
    /** Address parts of the place, as the geocode observer (MultiTypeCallback) writes them. */
    public String adminArea;
    public String subAdminArea;
    public String subLocality;
    public String thoroughfare;
    public String featureName;
    /**
     * The same parts under the names OpenEditLocationLambda reads (city = adminArea, district =
     * subAdminArea, neighbourhood = subLocality, street = thoroughfare, buildingNumber =
     * featureName), copied after each geocode.
     */
    public String city = "";
    /**
     * These start empty rather than null, but each geocode result overwrites them with the part
     * fields as they stand, so afterwards they may be null.
     */
    public String district = "";
    public String neighbourhood = "";
    public String street = "";
    public String buildingNumber = "";

    public final LocationViewModel getViewModel() {
        // ViewModelProvider on this activity returns the same instance on every call and across
        // rotation, so repeated calls share one view model.
        return new ViewModelProvider(this).get(LocationViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPickLocationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.bBack.setOnClickListener(new shared.ActivityClickListener(this, 0));
        binding.bMyLocation.setOnClickListener(new home.ActivityClickListener(this, 1));
        // Confirm starts disabled, so it cannot open the edit screen until something enables it.
        binding.infoCard.setEnabled(false);
        binding.infoCard.setOnClickListener(new ActivityActionClickListener(this, 1));

        LocationViewModel viewModel = getViewModel();
        // This is registered before the copy lambda. LiveData notifies observers in registration
        // order, so the parts are written before they are copied.
        viewModel.userAddresses.observe(this, new MultiTypeCallback(4, this));
        viewModel.userAddresses.observe(this, addresses -> {
            city = adminArea;
            district = subAdminArea;
            neighbourhood = subLocality;
            street = thoroughfare;
            buildingNumber = featureName;
        });

        // The ObjectRef boxes let the suggestion click listener and the text watcher share the
        // current suggestions and the last picked line across callbacks.
        ObjectRef<List<Address>> suggestions = new ObjectRef<>();
        suggestions.element = new ArrayList<>();
        ObjectRef<String> prevText = new ObjectRef<>();
        // prevText starts empty; the click listener gets the box, and the watcher skips any text
        // equal to it.
        prevText.element = "";
        AddressItemClickListener onSuggestion = new AddressItemClickListener(this, suggestions, prevText);
        binding.addressInput.setOnItemClickListener(onSuggestion);
        binding.addressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString().trim();
                // The line of a picked suggestion (written into the field while the pick completes) is not searched again.
                if (binding.addressInput.isPerformingCompletion() || text.length() < 3 || text.equals(prevText.element)) {
                    return;
                }
                // Each qualifying edit starts its own thread. Earlier lookups are not cancelled;
                // the check in searchAddress drops their stale results instead.
                searchAddress(text, suggestions);
            }
        });

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapView);
        mapFragment.getMapAsync(this);
    }

    /** Geocoder lookups block, so the search runs on its own thread and the list is shown after. */
    private void searchAddress(String text, ObjectRef<List<Address>> suggestions) {
        new Thread(() -> {
            List<Address> found;
            try {
                // Asks for at most five matches.
                found = geocoder.getFromLocationName(text, 5);
            } catch (Exception e) {
                // Any failure is treated like finding no matches, so the list simply comes back
                // empty.
                found = null;
            }
            List<Address> addresses = found != null ? found : new ArrayList<>();
            runOnUiThread(() -> {
                // Only the result for the text still in the field is shown. If the user typed on
                // from "Main" to "Main St", the lookup for "Main" is dropped here. Finishing
                // activities are skipped too.
                if (isFinishing() || !text.equals(binding.addressInput.getText().toString().trim())) {
                    return;
                }
                // Suggestions are replaced before the adapter, so a tap on line n reads address n
                // of this same list.
                suggestions.element = addresses;
                List<String> lines = new ArrayList<>();
                for (Address address : addresses) {
                    lines.add(address.getAddressLine(0));
                }
                binding.addressInput.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, lines));
                // An empty result leaves the drop-down closed, but still installs an empty adapter
                // that clears older lines.
                if (!lines.isEmpty()) {
                    binding.addressInput.showDropDown();
                }
            });
        }).start();
    }

    /** Reverse geocodes the place under the pin (the camera target); the map calls it whenever the camera stops. */
    public final void geocodeMapCentre() {
        if (map == null) {
            // A call before onMapReady has stored the map does nothing.
            return;
        }
        LatLng target = map.getCameraPosition().target;
        // The coordinates are stored before the request, so they reflect the pin even while its
        // address is still loading.
        latitude = target.latitude;
        longitude = target.longitude;
        getViewModel().getUserLocation(target.latitude, target.longitude);
    }

    /**
     * A saved place opens on its coordinates; a new one on the device's last location
     * (MultiResultHandler moves the camera there).
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        // This is set before any camera move, so the first move below also triggers a geocode once
        // the camera settles.
        map.setOnCameraIdleListener(this::geocodeMapCentre);
        if (getIntent().hasExtra("latitude") && getIntent().hasExtra("longitude")) {
            // Both extras are checked first, so the 0.0 defaults are never used.
            LatLng place = new LatLng(getIntent().getDoubleExtra("latitude", 0.0), getIntent().getDoubleExtra("longitude", 0.0));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(place, zoom));
            return;
        }
        MultiResultHandler moveToLocation = new MultiResultHandler(2, this);
        try {
            // Without location permission, getLastLocation throws SecurityException. The camera
            // then stays where it is and that position is geocoded.
            LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnCompleteListener(moveToLocation);
        } catch (SecurityException e) {
            geocodeMapCentre();
        }
    }
}
