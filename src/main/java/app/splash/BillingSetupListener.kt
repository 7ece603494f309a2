/*
 * Forwards the billing client's connection callbacks to an Rx SingleEmitter. A successful setup
 * hands off to completeBillingSetup, which emits true. A failed setup or a dropped service
 * connection sends an Error to the emitter instead.
 */
package app.splash

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.app.locator_official.ui.splash.SplashViewModel
import io.reactivex.rxjava3.core.SingleEmitter
import kotlinx.coroutines.launch

internal class BillingSetupListener(
    private val viewModel: SplashViewModel,
    private val callback: SingleEmitter<Boolean>,
) : BillingClientStateListener {

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        billingResult.toString()

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // completeBillingSetup suspends, so it is launched in the view model's scope, which
            // then owns completing the emitter.
            viewModel.viewModelScope.launch { viewModel.completeBillingSetup(callback) }
        } else {
            callback.onError(Error("BillingClient.BillingResponseCode.OK == false."))
        }
    }

    override fun onBillingServiceDisconnected() {
        callback.onError(Error("onBillingServiceDisconnected"))
    }
}
