package app.ui.listeners

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import config.AppConfig
import app.register.NameErrorDismissAction
import app.register.PhoneErrorDismissAction
import com.app.locator_official.R
import com.app.locator_official.ui.agreement.AgreementActivity
import dialogs.ConfirmDialog
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.launch
import java.util.Locale

// Shared click handler; kind selects which screen action runs on target.
class ValidatingClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    /**
     * Kinds 0 to 3 are explicit; every other value is treated as the register screen.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> { (target as com.app.locator_official.ui.chat.ChatActivity).finish() }
            1 -> { val host = target as com.app.locator_official.ui.home.fragments.HomeFragment
                host.updateMapType(false) }
            2 -> { val host = target as com.app.locator_official.ui.premium.PremiumActivityDark
                val dialog = dialogs.ProcessingDialog(host)
                // The dialog is shown before the coroutine starts and is passed to it along with
                // host.
                dialog.show()
                host.lifecycleScope.launch(block = app.premium.RestorePurchaseCoroutine(host, dialog, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
            3 -> { val host = target as com.app.locator_official.ui.premium.PremiumActivityTwoOption2
                host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example/privacy-policy"))) }
            else -> { val host = target as com.app.locator_official.ui.register.RegisterActivity
                // The phone is only checked when the name is filled in, so at most one error
                // dialog appears per click.
                var validationOk = true
                if (host.binding.etNameInput.text.isBlank()) {
                    ConfirmDialog(host,
                        host.getString(R.string.hatali_isim),
                        host.getString(R.string.lutfen_gecerli_bir_isim_girin),
                        host.getString(R.string.tamam),
                        null, R.drawable.ic_info_circle_blue, true,
                        NameErrorDismissAction.INSTANCE as Function1<Boolean, Unit>, 0).show()
                    validationOk = false
                } else {
                    // Dial code followed by only the digits typed into the phone field
                    val normalized = host.currentCountry.dialCode + host.binding.etPhoneNumber.text.filter { it.isDigit() }
                    // Any exception, a null result, or a number failing the check inside takeIf
                    // all leave parsed null and count as invalid.
                    val parsed = try { PhoneNumberUtil.getInstance().run {
                        parse(normalized, Locale.getDefault().country.toString())?.takeIf { isValidNumber(it) }
                    } } catch (e: Exception) { null }
                    // A blank field is rejected even though normalized would still hold the dial
                    // code.
                    if (host.binding.etPhoneNumber.text.isBlank() || parsed == null) {
                        ConfirmDialog(host,
                            host.getString(R.string.hatali_telefon_numarasi),
                            host.getString(R.string.lutfen_gecerli_bir_telefon_numarasi_girin),
                            host.getString(R.string.tamam),
                            null, R.drawable.ic_info_circle_blue, true,
                            PhoneErrorDismissAction.INSTANCE as Function1<Boolean, Unit>, 0).show()
                        validationOk = false
                    }
                }
                if (validationOk) {
                    // When agreementType is 1 the agreement screen opens first instead of
                    // submitting directly.
                    if (AppConfig.getInstance().agreementType == 1) {
                        host.agreementLauncher.launch(Intent(host, AgreementActivity::class.java))
                    } else {
                        host.submitRegistration(view as com.google.android.material.button.MaterialButton)
                    }
                }
            }
        }
    }
}
