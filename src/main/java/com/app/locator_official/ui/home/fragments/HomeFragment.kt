/*
 * Runs the home screen: a Google map, a phone-number field formatted for the chosen country, and a
 * panel that shows a found person's name and details. onCreateView binds the views, loads the
 * saved country, asks for the map, and subscribes to the activity-scoped HomeSharedViewModel,
 * whose LiveData drive the dialog, camera, panel and input states. A lookup joins the dial code to
 * the typed digits, disables the inputs, shows a dialog and calls locatePhoneNumber; the
 * requestState observer undoes all three. The activity-result launchers are registered as fields,
 * because registerForActivityResult must run before the fragment is created. binding is nulled in
 * onDestroyView, so every helper that uses binding!! may run only while the view exists.
 */
package com.app.locator_official.ui.home.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.app.locator_official.R
import com.app.locator_official.ui.home.viewmodels.HomeSharedViewModel
import com.app.locator_official.ui.register.RegisterActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import app.core2.AdLoader
import app.core2.EventLogger
import app.core2.UserPrefs
import app.countrypicker.CountryList
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentHomeBinding
import dialogs.AddPersonDialog
import dialogs.ConfirmDialog
import app.callback.HiltHomeFragment
import config.AppConfig
import javax.inject.Inject
import kotlinx.coroutines.launch
import util.CountryUtils

/**
 * Hilt injects prefs and adHelper when the fragment attaches. The launcher fields are registered
 * when the instance is constructed, which is earlier.
 */
@AndroidEntryPoint
class HomeFragment : HiltHomeFragment(), OnMapReadyCallback {

    // --- Core Utilities (Lateinit) ---
    @Inject
    lateinit var prefs: UserPrefs

    @Inject
    lateinit var adHelper: AdLoader

    // --- State & UI ---
    @JvmField
    var binding: FragmentHomeBinding? = null
    /**
     * Stays null until onMapReady. Camera updates that arrive before the map is ready are dropped
     * by the ?. call.
     */
    @JvmField
    var mapDelegate: GoogleMap? = null
    /**
     * Set when a search starts and dismissed by the requestState observer. youAreNotFriendDialog
     * reads it with !!, so it throws if no search has begun.
     */
    @JvmField
    var progressDialog: AddPersonDialog? = null
    /**
     * Kept so that updateCountryUi can detach the previous watcher. Without that, two formatters
     * for different countries would rewrite the same text.
     */
    var phoneTextFormatter: PhoneNumberFormattingTextWatcher? = null
    /**
     * Set in onCreateView before anything reads it. Calling getFullPhoneNumber or updateCountryUi
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var currentCountry: CountryList.CountryItem

    // The country a picked contact's number belongs to (MultiResultHandler sets it, then calls
    // updateCountryView).
    @JvmField
    var selectedCountry: app.country.CountryResponse.Country? = null

    // Contact pick as the decompiled callers run it: ActionClickListener(0) launches it, and
    // MultiResultHandler(0) fills in the number and its country.
    @JvmField
    val contactPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        app.callback.MultiResultHandler(0, this) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>
    )

    // Location settings; the settings screen's result goes to DispatchHandler(0).
    val locationSettingsHelper = app.location.LocationSettingsHelper(
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            app.callback.DispatchHandler(0, this) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>
        )
    )

    // --- ViewModel (Shared with Activity) ---
    val viewModel: HomeSharedViewModel by activityViewModels()

    // --- Activity Result Launchers (ActivityResultContracts) ---

    @JvmField val countryPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> app.ui.listeners.ResultCallback(2, this@HomeFragment).onActivityResult(result)
        // The shared ResultCallback above sees every result, including cancellations; this block
        // runs only on RESULT_OK.
        if (result.resultCode == Activity.RESULT_OK) {
            // Reads the country back from storage rather than from the result intent, so it relies
            // on the picker having saved its choice.
            currentCountry = CountryUtils.getSavedCountry(requireContext())
            updateCountryUi()
        }
    }

    private val phonePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val uri = result.data?.data
        // A cancelled pick or a result without a URI ends here without a dialog.
        if (result.resultCode != Activity.RESULT_OK || uri == null) return@registerForActivityResult

        // Asks the picked row for its NUMBER column only. If the query returns null, nothing
        // happens.
        requireContext().contentResolver.query(
            uri,
            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
            null,
            null,
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                // Index 0 is NUMBER, the only projected column. setText passes through the
                // formatting watcher, so the number is reformatted for the current country.
                binding?.etPhoneNumber?.setText(cursor.getString(0))
            } else {
                // A cursor with no rows means the URI had no phone number, and the user is told
                // the number is invalid.
                showInvalidPhoneDialog()
            }
        }
    }

    private val registerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Reached only when the screen from AppConfig.createIntent returns RESULT_OK. A
            // cancelled result skips registration.
            startActivity(Intent(requireContext(), RegisterActivity::class.java))
        }
    }

    // Numara yalnızca bir kez işlensin diye intent'teki değer okunduktan sonra temizlenir
    val phoneNumber: String? by lazy {
        // lazy caches the value, so later reads in this instance still return the original number
        // after the extra is blanked. Returns null when the activity has no intent.
        requireActivity().intent?.let { intent ->
            val phoneFromIntent = intent.getStringExtra("phoneNumber")
            // An empty extra counts as absent and is not rewritten.
            if (!phoneFromIntent.isNullOrEmpty()) {
                // Writes to the activity's own intent, so a new HomeFragment in the same activity
                // reads an empty string and starts no lookup.
                intent.putExtra("phoneNumber", "")
            }
            phoneFromIntent
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 1. View Binding kurulumu
        val view = inflater.inflate(R.layout.fragment_home, container, false)

        // Zorunlu alt görünümü bulur; bulunamazsa kaynak adıyla hata fırlatır
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Each requireChild fails fast, naming the missing resource, instead of leaving a null
        // inside the binding.
        binding = FragmentHomeBinding(
            view as CoordinatorLayout,
            requireChild(R.id.bClosePersonDataLayout),
            requireChild(R.id.bContacts),
            requireChild(R.id.bEmergency),
            requireChild(R.id.bMap),
            requireChild(R.id.bNotifications),
            requireChild(R.id.bPerson),
            requireChild(R.id.bPickCountry),
            requireChild(R.id.bSatellite),
            requireChild(R.id.bSendMessage),
            requireChild(R.id.bShowLocation),
            requireChild(R.id.bTerrain),
            requireChild(R.id.chooseMapTypeLayout),
            requireChild(R.id.etPhoneNumber),
            requireChild(R.id.inputNumberLayout),
            requireChild(R.id.ivCountyFlag),
            requireChild(R.id.ivUserPicture),
            requireChild(R.id.personDataLayout),
            requireChild(R.id.tBatteryCharge),
            requireChild(R.id.tDurationWithCar),
            requireChild(R.id.tDurationWithWalking),
            requireChild(R.id.tPersonName),
            requireChild(R.id.tphoneCountryCode)
        )

        // 2. Ülkeyi başlat ve UI güncelle
        currentCountry = CountryUtils.getSavedCountry(requireContext())
        // Must follow both the binding and currentCountry assignments, since updateCountryUi uses
        // both.
        updateCountryUi()

        // 3. Harita başlatma ve callback atama
        val mapFragment = childFragmentManager.findFragmentById(R.id.mapView) as SupportMapFragment
        // onMapReady is called back later on the main thread.
        mapFragment.getMapAsync(this)

        // Any emission ends the pending search. For example, 0 dismisses the dialog and re-enables
        // the inputs, while 1 does the same and also shows the error dialog.
        viewModel.requestState.observe(viewLifecycleOwner) {
            progressDialog?.dismiss()
            setInputsEnabled(true)
            if (it != 0) showErrorDialog()
        }

        viewModel.cameraLocation.observe(viewLifecycleOwner) {
            mapDelegate?.animateCamera(CameraUpdateFactory.newLatLng(it))
        }

        viewModel.personName.observe(viewLifecycleOwner) {
            binding?.tPersonName?.text = it
            // A name arriving is what makes the person panel visible.
            binding?.personDataLayout?.visibility = View.VISIBLE
        }

        viewModel.personDetails.observe(viewLifecycleOwner) {
            // Only the type "status" goes to the battery text. Every other type writes
            // tDurationWithCar.
            if (it.type == "status") binding?.tBatteryCharge?.text = it.value
            else binding?.tDurationWithCar?.text = it.value
        }

        // A View holds one click listener, so the setOnClickListener calls in the block below
        // override these for every button they both set.
        setClickListeners()

        // The decompiled listeners and observers of this screen. They replace the listeners above
        // where both exist, and each request result reaches its observer as a Pair(value, error).
        binding!!.apply {
            bNotifications.setOnClickListener(app.ui.callbacks.ShortcutClickListener(1, this@HomeFragment))
            bEmergency.setOnClickListener(app.ui.callbacks.ConfirmClickListener(1, this@HomeFragment))
            bPerson.setOnClickListener(app.ui.listeners.MultiClickListener(this@HomeFragment, 2))
            bPickCountry.setOnClickListener(app.callback.NavigationClickListener(0, this@HomeFragment))
            bContacts.setOnClickListener(app.callback.ActionClickListener(0, this@HomeFragment))
            bShowLocation.setOnClickListener(dialogs.ActionClickListener(this@HomeFragment, 2))
            bSatellite.setOnClickListener(app.ui.listeners.ClickListener(this@HomeFragment, 2))
            bTerrain.setOnClickListener(app.ui.listeners.ValidatingClickListener(1, this@HomeFragment))
            bMap.setOnClickListener(app.ui.listeners.ClickActionListener(this@HomeFragment, 2))
            // Closing the person panel brings the search row back (a found person hides it).
            bClosePersonDataLayout.setOnClickListener {
                personDataLayout.visibility = View.GONE
                searchLayout.visibility = View.VISIBLE
            }
        }
        viewModel.numberLocation.observe(viewLifecycleOwner, app.ui.handlers.CallbackRouter(1, this))
        viewModel.searchResult.observe(viewLifecycleOwner, app.ui.handlers.ActivityCallbackHandler(1, this))
        viewModel.locationLiveData.observe(viewLifecycleOwner, app.ui.listeners.MultiTypeCallback(2, this))
        viewModel.deleteResult.observe(viewLifecycleOwner, app.ui.handlers.ActionRouter(1, this))

        // Gelen telefon numarasını kontrol et
        if (!phoneNumber.isNullOrEmpty()) {
            // The lazy value is fixed after its first read, so the check above still holds when !!
            // is applied.
            val number = phoneNumber!!
            // Unlike the bShowLocation path, this lookup runs without disabling the inputs or
            // showing progressDialog.
            viewModel.viewModelScope.launch { viewModel.locatePhoneNumber(number) }
        }

        return binding!!.root
    }

    fun setClickListeners() {
        binding!!.apply {
            // Bildirimler: AdHelper ile Callback zinciri
            bNotifications.setOnClickListener {
                adHelper.showAd {}
            }
            // Acil Durum
            bEmergency.setOnClickListener {
                // ACTION_DIAL without a number opens the dialer empty and needs no call
                // permission.
                startActivity(Intent(Intent.ACTION_DIAL))
            }

            // Ülke Seçimi / Kayıt Akışı
            bPickCountry.setOnClickListener {
                openRegister()
            }

            bContacts.setOnClickListener {
                // Phone.CONTENT_URI limits the picker to phone entries, so the returned URI points
                // at a row that has a NUMBER column.
                phonePickerLauncher.launch(
                    Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
                )
            }

            // Konum Bul
            bShowLocation.setOnClickListener {
                val fullNumber = getFullPhoneNumber()
                // Disabling the inputs before launching prevents a second lookup while one is
                // pending. The requestState observer re-enables them.
                setInputsEnabled(false)

                // Inside this class the call resolves to the member function AddPersonDialog
                // declared below, not to the constructor. That function does not pass fullNumber
                // on.
                progressDialog =
                    AddPersonDialog(
                        requireContext(),
                        fullNumber
                    ).apply { show() }

                // viewModelScope belongs to the activity-scoped ViewModel, so the lookup keeps
                // running if this fragment's view is destroyed.
                viewModel.viewModelScope.launch {
                    viewModel.locatePhoneNumber(fullNumber)
                }
            }

            // Kişi Seçme (Local)
            bPerson.setOnClickListener { openRegister() }

            // Harita Tipi
            bSatellite.setOnClickListener {
                updateMapType(true)
            }
            bTerrain.setOnClickListener {
                updateMapType(false)
            }

            bMap.setOnClickListener {
                // Toggles the map-type chooser between shown and hidden.
                chooseMapTypeLayout.visibility =
                    if (chooseMapTypeLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            bClosePersonDataLayout.setOnClickListener {
                personDataLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Disables the button for the active type, so pressing it again has no effect. With true,
     * bSatellite is disabled, bTerrain is enabled and the map becomes MAP_TYPE_SATELLITE. With
     * false, the map becomes MAP_TYPE_NORMAL.
     */
    fun updateMapType(isSatellite: Boolean) {
        binding!!.bSatellite.apply { isEnabled = !isSatellite }
        binding!!.bTerrain.apply { isEnabled = isSatellite }
        mapDelegate?.mapType = if (isSatellite) GoogleMap.MAP_TYPE_SATELLITE else GoogleMap.MAP_TYPE_NORMAL
    }

    /**
     * These four views are switched together, so during a search the number, the person button and
     * the flag all stay locked.
     */
    fun setInputsEnabled(enabled: Boolean) {
        binding!!.bShowLocation.isEnabled = enabled
        binding!!.etPhoneNumber.isEnabled = enabled
        binding!!.bPerson.isEnabled = enabled
        binding!!.ivCountyFlag.isEnabled = enabled
    }

    fun updateCountryUi() {
        // Önceki listener'ı güvenli bir şekilde kaldır
        phoneTextFormatter?.let { binding!!.etPhoneNumber.removeTextChangedListener(it) }

        // Yeni listener'ı oluştur ve ekle
        phoneTextFormatter = PhoneNumberFormattingTextWatcher(currentCountry.code).also {
            // The watcher parses numbers using currentCountry.code as its country code.
            binding!!.etPhoneNumber.addTextChangedListener(it)
            // Calling afterTextChanged directly reformats text already in the field for the new
            // country, instead of waiting for the next keystroke.
            it.afterTextChanged(binding!!.etPhoneNumber.text)
        }

        // UI bileşenlerini güncelle
        CountryUtils.loadFlag(currentCountry.code, binding!!.ivCountyFlag)
        // The dial code is shown beside the field and is not part of its text; getFullPhoneNumber
        // joins the two.
        binding!!.tphoneCountryCode.text = currentCountry.dialCode
    }

    // --- UI Helper Functions (Callback ile Diyalog) ---

    fun showErrorDialog() {
        // The empty trailing lambda means confirming adds no action here.
        ConfirmDialog(
            context = requireContext(),
            title = getString(R.string.hata),
            text = getString(R.string.bilinmeyen_bir_hata_meydana_geldi),
            confirm = getString(R.string.tamam)
        ) {}.show()
    }

    fun showInvalidPhoneDialog() {
        ConfirmDialog(
            context = requireContext(),
            title = getString(R.string.gecersiz_telefon_numarasi),
            text = getString(R.string.lutfen_ulke_kodunu_ve_telefon_numarasini),
            confirm = getString(R.string.tekrar_dene),
            drawableRes = R.drawable.ic_info_circle_blue
        ) {}.show()
    }

    companion object {
        const val INITIAL_STATE = 0
        const val REQUEST_CODE = 1
    }

    /**
     * The permission check goes through EventLogger.hasLocationPermissions, which lint cannot see,
     * hence the suppression.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(map: GoogleMap) {
        // The map is stored before the permission check, so camera moves and map-type changes work
        // even without location permission.
        this.mapDelegate = map

        // Without permission there is no my-location layer and the current location is never
        // loaded.
        if (!EventLogger(requireContext()).hasLocationPermissions()) return

        // Enable my location
        this.mapDelegate!!.isMyLocationEnabled = true

        viewModel.viewModelScope.launch {
            viewModel.loadCurrentLocation()
        }
    }

    fun getFullPhoneNumber(): String {
        // Keeps only the digits of the field. For example, dial code "+1" and field "(555)
        // 123-4567" give "+15551234567".
        return "${currentCountry.dialCode}${binding!!.etPhoneNumber.text.filter { it.isDigit() }}"
    }

    fun openRegister() {
        // Users with a Turkish locale go straight to RegisterActivity. All other users first see
        // the AppConfig screen, and registerLauncher opens registration only after RESULT_OK.
        if (prefs.isTurkishLocale()) {
            startActivity(Intent(requireContext(), RegisterActivity::class.java))
        } else {
            registerLauncher.launch(
                AppConfig.createIntent(requireContext())
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, helpers such as updateCountryUi, setInputsEnabled and updateMapType throw if
        // called, because they dereference binding with !!.
        binding = null
    }

    // --- The names the decompiled callers use ---

    // The session and the app's preferences are both kept by UserPrefs.
    fun getSessionManager(): UserPrefs = prefs

    /**
     * Returns the same injected instance as getSessionManager.
     */
    fun getAppPreferences(): UserPrefs = prefs

    fun getSharedViewModel(): HomeSharedViewModel = viewModel

    // The add-person dialog is kept in progressDialog (CallbackRouter stores it there).
    val youAreNotFriendDialog: AddPersonDialog
        get() = progressDialog!!

    // The add-person dialog for the typed number: its button sends the friend request for the
    // number in the field (SendPhoneVerificationAction reads it when pressed).
    @Suppress("FunctionName", "UNUSED_PARAMETER")
    fun AddPersonDialog(context: android.content.Context, phoneNumber: String): AddPersonDialog =
        dialogs.AddPersonDialog(context, app.callback.SendPhoneVerificationAction(this))

    // AdLoader.showAd with this fragment's activity: the block runs after the ad (at once when none).
    fun AdLoader.showAd(afterAd: () -> Unit) = showAd(requireActivity(), afterAd)

    /**
     * This and the following one-line functions only forward to the helpers above and add no
     * behavior.
     */
    fun setButtonsEnabled(enabled: Boolean) = setInputsEnabled(enabled)

    // Before a search the inputs are disabled; the result observer enables them again.
    fun prepareSearch(enabled: Boolean) = setInputsEnabled(enabled)

    fun showInvalidNumber() = showInvalidPhoneDialog()

    fun showInvalidNumberMessage() = showInvalidPhoneDialog()

    fun updateCountry() = updateCountryUi()

    /**
     * With selectedCountry null, currentCountry is kept and the views are still refreshed.
     */
    fun updateCountryView() {
        selectedCountry?.let { currentCountry = it.item }
        updateCountryUi()
    }

    // Emergency and notifications need a verified phone: registration verifies it.
    fun showPhoneVerificationPrompt() = openRegister()

    fun openRegistration() = openRegister()

    /**
     * Calls getCurrentUserLocation directly, without the location-permission check that onMapReady
     * makes before loading the location.
     */
    fun startLocationUpdates() = viewModel.getCurrentUserLocation()
}
