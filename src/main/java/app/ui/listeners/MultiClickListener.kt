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
     * kind fixes the concrete type target is cast to, so a kind paired with the wrong target
     * throws ClassCastException on the first click.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> { val r = target as com.app.locator_official.ui.chat.ChatActivity
                // The chat is only handled by ChatLoadCallback after the user confirms; cancelling
                // leaves it untouched.
                ConfirmDialog(r, r.getString(R.string.sohbeti_sil), r.getString(R.string.sohbeti_silmek_istediginden_emin), r.getString(R.string.sil), r.getString(R.string.vazgec), R.drawable.ic_trash_can_red, onConfirm = ChatLoadCallback(r)).show() }
            1 -> { val r = target as ConfirmDialog
                r.dismiss() }
            2 -> { val r = target as com.app.locator_official.ui.home.fragments.HomeFragment
                r.adHelper.showAd(r.requireActivity(), app.callback.OpenProfileAction(r)) }
            3 -> { val r = target as com.app.locator_official.ui.location.EditLocationActivity
                // An absent "id" extra reads as 0, which is treated as a new address; any other
                // value updates that address.
                val id = r.intent.getIntExtra("id", 0)
                // This branch only works when the listener is attached to a MaterialButton.
                val button = view as com.google.android.material.button.MaterialButton
                if (id == 0) {
                    if (r.validateFields()) {
                        // Disabling the button before launching keeps repeated taps from starting
                        // a second save.
                        button.isEnabled = false; button.text = r.getString(R.string.adres_kayıt_ediliyor)
                        // Missing coordinate extras fall back to 0.0 rather than failing.
                        val latitude = r.intent.getDoubleExtra("latitude", 0.0)
                        val longitude = r.intent.getDoubleExtra("longitude", 0.0)
                        val model = r.viewModel
                        model.viewModelScope.launch(block = AddLocationTask(model, r.binding.etAddressTitle.text.toString(), latitude, longitude, r.binding.etAddressLine1.text.toString(), r.binding.etAddressLine2.text.toString(), r.binding.etAddressLine3.text.toString(), r.binding.etAddressDescription.text.toString(), null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                    }
                } else {
                    if (r.validateFields()) {
                        button.isEnabled = false; button.text = r.getString(R.string.adres_güncelleniyor)
                        val latitude = r.intent.getDoubleExtra("latitude", 0.0)
                        val longitude = r.intent.getDoubleExtra("longitude", 0.0)
                        // This is the same nonzero id checked above, sent as a string.
                        val addressId = r.intent.getIntExtra("id", 0)
                        val model = r.viewModel
                        model.viewModelScope.launch(block = UpdateAddressTask(model, addressId.toString(), r.binding.etAddressTitle.text.toString(), latitude, longitude, r.binding.etAddressLine1.text.toString(), r.binding.etAddressLine2.text.toString(), r.binding.etAddressLine3.text.toString(), r.binding.etAddressDescription.text.toString(), null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                    }
                } }
            4 -> { val r = target as com.app.locator_official.ui.premium.PremiumActivityDark
                r.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/privacy-policy"))) }
            5 -> { val r = target as com.app.locator_official.ui.premium.PremiumActivityTwoOption2
                r.selectOption(1) }
            6 -> { val r = target as com.app.locator_official.ui.register.RegisterActivity
                r.countryPickerLauncher.launch(Intent(r, CountryPickerActivity::class.java)) }
            else -> { val r = target as com.app.locator_official.ui.sms_verification.SMSVerificationActivity
                r.setStatus(r.getString(R.string.dogrulaniyor), false)
                // Credential from the verification id and the six entered code digits
                r.auth.signInWithCredential(PhoneAuthProvider.getCredential(r.verificationId, r.binding().num1.text.toString() + r.binding().num2.text.toString() + r.binding().num3.text.toString() + r.binding().num4.text.toString() + r.binding().num5.text.toString() + r.binding().num6.text.toString())).addOnCompleteListener(app.callback.DispatchHandler(5, r) as com.google.android.gms.tasks.OnCompleteListener<com.google.firebase.auth.AuthResult>) }
        }
    }
}
