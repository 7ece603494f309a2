/*
 * Routes one click to one of several screen actions, picked by the integer kind fixed at
 * construction. The target is cast to the screen type that the kind expects, so a kind paired with
 * the wrong target throws ClassCastException when the click happens, not when the listener is
 * built. Some branches only open a dialog, a link or an activity launcher. Others read screen
 * fields and hand work on: to a coroutine in the view model's scope, to an ad helper with a
 * follow-up action, or to a Firebase phone sign-in whose result goes to a completion listener.
 */
package app.ui.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import app.location.tasks.AddLocationTask
import app.location.tasks.UpdateAddressTask
import com.app.locator_official.R
import com.app.phoneCountryCodepicker.CountryPickerActivity
import dialogs.ConfirmDialog
import com.google.firebase.auth.PhoneAuthProvider
import kotlinx.coroutines.launch

// Shared click handler; kind selects which screen action runs on target.
class MultiClickListener(val target: View.OnCreateContextMenuListener, val kind: Int) : View.OnClickListener {
    /**
     * Only kind 3 uses the view argument, casting it to MaterialButton; the other branches ignore
     * it.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> { val host = target as com.app.locator_official.ui.chat.ChatActivity
                // This only shows a confirmation dialog; the ChatLoadCallback built on the same
                // activity is passed as the dialog's onConfirm action.
                ConfirmDialog(host, host.getString(R.string.sohbeti_sil), host.getString(R.string.sohbeti_silmek_istediginden_emin), host.getString(R.string.sil), host.getString(R.string.vazgec), R.drawable.ic_trash_can_red, onConfirm = ChatLoadCallback(host)).show() }
            1 -> { val host = target as ConfirmDialog
                host.dismiss() }
            2 -> { val host = target as com.app.locator_official.ui.home.fragments.HomeFragment
                // OpenProfileAction is passed to showAd together with the activity, so whatever
                // runs after the ad depends on how showAd handles it.
                host.adHelper.showAd(host.requireActivity(), app.callback.OpenProfileAction(host)) }
            3 -> { val host = target as com.app.locator_official.ui.location.EditLocationActivity
                val id = host.intent.getIntExtra("id", 0)
                val button = view as com.google.android.material.button.MaterialButton
                // An id extra of 0 selects the add path; 0 is also the default when the extra is
                // absent. Any other id updates the address with that id.
                if (id == 0) {
                    if (host.validateFields()) {
                        // The button is disabled and relabeled before the coroutine starts, so a
                        // second tap cannot start another save; nothing in this listener enables
                        // it again.
                        button.isEnabled = false; button.text = host.getString(R.string.adres_kayıt_ediliyor)
                        // Missing coordinate extras fall back to 0.0.
                        val latitude = host.intent.getDoubleExtra("latitude", 0.0)
                        val longitude = host.intent.getDoubleExtra("longitude", 0.0)
                        val model = host.viewModel
                        // The task is cast to a suspend block and launched in the view model's
                        // scope, so the work is not tied to this click. The field texts are read
                        // once, at the moment of the click.
                        model.viewModelScope.launch(block = AddLocationTask(model, host.binding.etAddressTitle.text.toString(), latitude, longitude, host.binding.etAddressLine1.text.toString(), host.binding.etAddressLine2.text.toString(), host.binding.etAddressLine3.text.toString(), host.binding.etAddressDescription.text.toString(), null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                    }
                } else {
                    if (host.validateFields()) {
                        button.isEnabled = false; button.text = host.getString(R.string.adres_güncelleniyor)
                        val latitude = host.intent.getDoubleExtra("latitude", 0.0)
                        val longitude = host.intent.getDoubleExtra("longitude", 0.0)
                        val addressId = host.intent.getIntExtra("id", 0)
                        val model = host.viewModel
                        // Same steps as the add path, but the address id is also passed as a
                        // string; for example, id 42 is passed as "42".
                        model.viewModelScope.launch(block = UpdateAddressTask(model, addressId.toString(), host.binding.etAddressTitle.text.toString(), latitude, longitude, host.binding.etAddressLine1.text.toString(), host.binding.etAddressLine2.text.toString(), host.binding.etAddressLine3.text.toString(), host.binding.etAddressDescription.text.toString(), null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                    }
                } }
            4 -> { val host = target as com.app.locator_official.ui.premium.PremiumActivityDark
                // Opens the link in whichever installed app handles ACTION_VIEW for it.
                host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/privacy-policy"))) }
            5 -> { val host = target as com.app.locator_official.ui.premium.PremiumActivityTwoOption2
                host.selectOption(1) }
            6 -> { val host = target as com.app.locator_official.ui.register.RegisterActivity
                host.countryPickerLauncher.launch(Intent(host, CountryPickerActivity::class.java)) }
            else -> { val host = target as com.app.locator_official.ui.sms_verification.SMSVerificationActivity
                // The verifying status is set before the asynchronous sign-in starts. Its result
                // goes to DispatchHandler with code 5, and this listener does nothing after that.
                host.setStatus(host.getString(R.string.dogrulaniyor), false)
                // Credential from the verification id and the six entered code digits
                host.auth.signInWithCredential(PhoneAuthProvider.getCredential(host.verificationId, host.binding().num1.text.toString() + host.binding().num2.text.toString() + host.binding().num3.text.toString() + host.binding().num4.text.toString() + host.binding().num5.text.toString() + host.binding().num6.text.toString())).addOnCompleteListener(app.callback.DispatchHandler(5, host) as com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.auth.AuthResult>) }
        }
    }
}
