/*
 * Restores the subscription state for the PremiumActivityTwoOption2 screen. It checks the billing
 * client first, then hides the loading dialog and shows a confirm dialog. That dialog's callback
 * calls onPremiumRestored only when the check was positive.
 */
package app.premium

import billing.SubscriptionChecker
import com.app.locator_official.R
import com.app.locator_official.ui.premium.PremiumActivityTwoOption2
import dialogs.ConfirmDialog
import dialogs.ProcessingDialog

suspend fun twoOption2Restore(
    activity: PremiumActivityTwoOption2,
    loadingDialog: ProcessingDialog
) {
    val isPremium = SubscriptionChecker.hasActiveSubscription(activity.billingClient)

    // The loading dialog is hidden before any result text is read, so it never overlaps the
    // confirm dialog.
    loadingDialog.dismiss()

    val info = activity.getString(
        if (isPremium) R.string.abonelikleriniz_geri_yuklendi
        else R.string.aktif_bir_aboneliginiz_mevcut_degil
    )
    val title = activity.getString(R.string.restore)
    val okay = activity.getString(R.string.tamam)

    ConfirmDialog(
        context = activity,
        title = title,
        info = info,
        okay = okay,
        callback = {
            if (isPremium) {

                activity.onPremiumRestored()
            }
        }
    ).show()
}
