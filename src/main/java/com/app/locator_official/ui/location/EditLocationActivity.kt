/*
 * Shows an editing screen for one saved address: onCreate builds the view binding by hand, fills
 * six text fields from intent extras and wires the back, delete and save controls to the
 * LocationViewModel. The map fragment calls onMapReady later, which centres the camera on the
 * latitude and longitude extras. Save first passes validateFields, then sends the edited text and
 * the unchanged coordinates. The activity finishes when the view model posts a delete or update
 * result, and showAlert displays any posted error message.
 */
package com.app.locator_official.ui.location

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.RemoteException
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.view.isVisible
import databinding.ActivityEditLocationBinding
import com.app.locator_official.R
import com.app.locator_official.ui.location.viewmodels.LocationViewModel
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.gms.maps.GoogleMap as MapDelegate
import com.google.android.gms.maps.OnMapReadyCallback
import dialogs.ConfirmDialog
import androidx.viewbinding.ViewBindings
import shared.HiltEditLocationBaseActivity
import app.core2.EventLogger

class EditLocationActivity : HiltEditLocationBaseActivity(), OnMapReadyCallback {

    /**
     * Created lazily on first access and scoped to this activity, so the observers registered in
     * onCreate share one instance.
     */
    val viewModel: LocationViewModel by viewModels()

    /**
     * Assigned in onCreate; calling validateFields before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityEditLocationBinding;

    companion object{
        /**
         * An id of 0 means the intent carried no id; onCreate hides the delete row in that case.
         */
        const val DEFAULT_ID = 0;
        // Read by the Java click listener where R8 left the class initialisation check.
        const val REQUEST_CODE = 0
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(map: MapDelegate) {
        // Missing extras default to 0.0, so a bare intent centres the camera on LatLng(0.0, 0.0)
        // at zoom 15.
        val lat = intent.getDoubleExtra("latitude", 0.0)
        val lng = intent.getDoubleExtra("longitude", 0.0)

        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(lat, lng), 15f))

        // Without permission the method returns here, after the camera move and before any UI
        // settings change.
        if (!EventLogger(this).hasLocationPermissions()) {
            return
        }

        map.isMyLocationEnabled = false
        // Both reads return the map's UiSettings, which turn on the my-location button and the
        // zoom controls.
        val locationSettings = map.uiSettings
        locationSettings.isMyLocationButtonEnabled = true
        val zoomSettings = map.uiSettings
        zoomSettings.isZoomControlsEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent and not attached; setContentView at the end of onCreate displays
        // it.
        val view = layoutInflater.inflate(R.layout.activity_edit_location, null, false)

        // Finds a view of the inflated layout and fails with its resource name when it is missing
        fun <T : View> findRequiredView(viewId: Int): T {
            // Returns null when no descendant has the id, which turns into the exception below.
            // The cast is unchecked, so a wrong T fails only at the caller's assignment.
            val found: View? = ViewBindings.findChildViewById(view, viewId)
            @Suppress("UNCHECKED_CAST")
            return found as T? ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(viewId))
            )
        }

        val addAddressButton = findRequiredView<MaterialButton>(R.id.bAddAddress)
        val backButton = findRequiredView<ImageView>(R.id.bBack)
        val buildingNumberInput = findRequiredView<TextInputEditText>(R.id.buildingNumberInput)
        val addressLayout = findRequiredView<TextInputLayout>(R.id.lAddress)
        val buildingNumberLayout = findRequiredView<TextInputLayout>(R.id.lBuildingNumber)
        val cityLayout = findRequiredView<TextInputLayout>(R.id.lCity)
        val deleteAddressLayout = findRequiredView<LinearLayout>(R.id.lDeleteAdress)
        val districtLayout = findRequiredView<TextInputLayout>(R.id.lDistrict)
        val neighbourhoodLayout = findRequiredView<TextInputLayout>(R.id.lNeighbourhood)
        val streetLayout = findRequiredView<TextInputLayout>(R.id.lStreet)
        // The result is discarded, but the lookup still fails early if the layout has no pin.
        findRequiredView<ImageView>(R.id.mapPin)
        val addressInput = findRequiredView<TextInputEditText>(R.id.tAdressInputInput)
        val cityInput = findRequiredView<TextInputEditText>(R.id.tCityInput)
        val districtInput = findRequiredView<TextInputEditText>(R.id.tDistrictInput)
        val neighbourhoodInput = findRequiredView<TextInputEditText>(R.id.tNeighbourhoodInput)
        val streetInput = findRequiredView<TextInputEditText>(R.id.tStreetInput)

        // The root cast throws ClassCastException unless the layout's root is a FrameLayout. The
        // arguments are matched by position.
        binding = ActivityEditLocationBinding(
            view as FrameLayout, addAddressButton, backButton, buildingNumberInput,
            addressLayout, buildingNumberLayout, cityLayout, deleteAddressLayout,
            districtLayout, neighbourhoodLayout, streetLayout, addressInput,
            cityInput, districtInput, neighbourhoodInput, streetInput
        )
        val id = intent.getIntExtra("id", DEFAULT_ID);

        // For example, id 7 shows the delete row, and a missing extra (0) hides it.
        binding.lDeleteAdress.isVisible = (id != DEFAULT_ID);

        // The cast is non-null, so a missing fragment throws here. getMapAsync calls onMapReady
        // once the map is ready.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        mapFragment.getMapAsync(this)

        // Any emitted value closes the screen; the value itself is ignored.
        viewModel.deleteResult.observe(this) {
            finish()
        }

        viewModel.updateResult.observe(this) {
            finish()
        }

        // The alert has an empty title and shows the value's toString().
        viewModel.errorMessage.observe(this) {
            showAlert("", it.toString())
        }

        // Absent extras come back as null, and setText(null) leaves the field empty.
        val incomingName = intent.getStringExtra("name")
        val incomingCity = intent.getStringExtra("city")
        val incomingDistrict = intent.getStringExtra("district")
        val incomingNeighbourhood = intent.getStringExtra("neighbourhood")
        val incomingStreet = intent.getStringExtra("street")
        val incomingBuildingNumber = intent.getStringExtra("buildingNumber")

        binding.tAdressInputInput.setText(incomingName)
        binding.tCityInput.setText(incomingCity)
        binding.tDistrictInput.setText(incomingDistrict)
        binding.tNeighbourhoodInput.setText(incomingNeighbourhood)
        binding.tStreetInput.setText(incomingStreet)
        binding.buildingNumberInput.setText(incomingBuildingNumber)

        // A View holds only one click listener, so each setOnClickListener below replaces the one
        // set before it on that view.
        binding.bBack.setOnClickListener() {
            finish()
        }

        binding.lDeleteAdress.setOnClickListener() {
            viewModel.deleteLocation(id)
        }

        binding.bAddAddress.setOnClickListener() {
            // Failing validation leaves the error messages on the layouts and sends nothing.
            if (!validateFields()) {
                return@setOnClickListener
            }

            // The coordinates come from the intent again, not from the map camera.
            viewModel.updateLocation(
                id,
                binding.tAdressInputInput.text.toString(),
                binding.tCityInput.text.toString(),
                binding.tDistrictInput.text.toString(),
                binding.tNeighbourhoodInput.text.toString(),
                binding.tStreetInput.text.toString(),
                binding.buildingNumberInput.text.toString(),
                intent.getDoubleExtra("latitude", 0.0),
                intent.getDoubleExtra("longitude", 0.0)
            )
        }

        binding.lDeleteAdress.setOnClickListener() {
            viewModel.deleteLocation(id)
        }

        // The screen's Java listeners take over from the lambdas above: back, delete (ClickListener
        // 3) and save (MultiClickListener 3: add for DEFAULT_ID, else update, with the button
        // disabled meanwhile). Each request's one result LiveData has its observer, which enables
        // the button again and closes the screen, or shows that request's error.
        binding.bBack.setOnClickListener(app.callback.ActionClickListener(2, this))
        binding.lDeleteAdress.setOnClickListener(app.ui.listeners.ClickListener(this, 3))
        binding.bAddAddress.setOnClickListener(app.ui.listeners.MultiClickListener(this, 3))
        viewModel.successEvent.observe(this, app.ui.callbacks.UiResultHandler(1, this) as androidx.lifecycle.Observer<Any?>)
        viewModel.completedEvent.observe(this, app.ui.callbacks.CallbackDispatcher(1, this) as androidx.lifecycle.Observer<Any?>)
        viewModel.resultLiveData.observe(this, app.ui.callbacks.ResultConsumer(1, this) as androidx.lifecycle.Observer<Any?>)

        setContentView(binding.root)
    }

    /**
     * Checks all six fields without stopping at the first empty one, so every error appears at
     * once. Each field's error is set or cleared on every call. Only length 0 counts as empty, so
     * whitespace passes. For example, an empty city and an empty street add two entries, and the
     * method returns false.
     */
    fun validateFields(): Boolean {
        val errors = mutableListOf<Boolean>()

        if (binding.tAdressInputInput.length() == 0) {
            binding.lAddress.error = getString(R.string.bu_alan_zorunludur)
            errors.add(true)
        } else {
            binding.lAddress.error = null
        }

        if (binding.tCityInput.length() == 0) {
            binding.lCity.error = getString(R.string.bu_alan_zorunludur)
            errors.add(true)
        } else {
            binding.lCity.error = null
        }

        if (binding.tNeighbourhoodInput.length() == 0) {
            binding.lNeighbourhood.error = getString(R.string.bu_alan_zorunludur)
            errors.add(true)
        } else {
            binding.lNeighbourhood.error = null
        }

        if (binding.tDistrictInput.length() == 0) {
            binding.lDistrict.error = getString(R.string.bu_alan_zorunludur)
            errors.add(true)
        } else {
            binding.lDistrict.error = null
        }

        if (binding.tStreetInput.length() == 0) {
            binding.lStreet.error = getString(R.string.bu_alan_zorunludur)
            errors.add(true)
        } else {
            binding.lStreet.error = null
        }

        if (binding.buildingNumberInput.length() == 0) {
            binding.lBuildingNumber.error = getString(R.string.bu_alan_zorunludur)
            errors.add(true)
        } else {
            binding.lBuildingNumber.error = null
        }

        // True only when no field added an entry.
        return !errors.contains(true)
    }

    /**
     * Passes the OK string, an empty lambda and 112 to ConfirmDialog as they stand, then shows the
     * dialog at once.
     */
    fun showAlert(title: String, message: String) {
        val okText = getString(R.string.tamam)
        val alert = ConfirmDialog(this@EditLocationActivity, title, message, okText,
            null, 0, null, {
            }
        , 112)
        alert.show();
    }
}
