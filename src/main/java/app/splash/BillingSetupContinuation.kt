/*
 * Asks BillingHelper whether billingClient has an active purchase. If so, it marks adsManager
 * initialized. It stores the flag under "tr-TR" and then completes the callback with true.
 */
package app.splash

import app.billing.BillingHelper
import com.app.locator_official.ui.splash.SplashViewModel
import io.reactivex.rxjava3.core.SingleEmitter

internal suspend fun SplashViewModel.completeBillingSetup(callback: SingleEmitter<Boolean>) {
    val isTurkey: Boolean = BillingHelper.hasActivePurchase(billingClient)

    if (isTurkey) {
        adsManager.isInitialized = true
    }

    userPrefs.prefs.edit().putBoolean("tr-TR", isTurkey).apply()

    callback.onSuccess(true)
}
