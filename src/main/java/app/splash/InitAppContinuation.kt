/*
 * Runs splash start-up in a fixed order: ads and billing setup, remote config, optional ad
 * loading, then, for a signed-in user, websocket connection, premium sync and a
 * location-and-battery upload. Each Rx step is awaited with blockingGet, which blocks the
 * coroutine's thread. initResult ends as the Throwable when ads, billing or config fail, and as
 * null on every other path, including later failures.
 */
package app.splash

import android.content.Context
import android.os.BatteryManager
import androidx.lifecycle.viewModelScope
import app.config.AppConfig
import app.core2.NotificationHelper
import app.request.LocationBatteryParams
import app.request.PremiumParams
import com.app.locator_official.R
import com.app.locator_official.ui.splash.SplashViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun SplashViewModel.initApp() {
    // Ads and billing share one try, so either failing stops start-up, and both log the same
    // billing failure message.
    try {
        logger.log("initMobileAds() \uD83D\uDCB0")
        initMobileAdsAsync().blockingGet()

        logger.log("initInAppBilling() \uD83D\uDCB0")
        initIAPAsync().blockingGet()
    } catch (t: Throwable) {
        initResult.value = t
        logger.log("FAILED!! initInAppBilling() \uD83D\uDCB0")
        return
    }

    try {
        fetchRemoteConfigAsync().blockingGet()
    } catch (t: Throwable) {
        logger.log("FAILED!! Unable to get remote-config data.")
        initResult.value = t
        return
    }

    // Ads are launched on Main and not awaited, so start-up goes on while they load.
    if (AppConfig.instance().adsMode() == 1 && !userPrefs.isTurkishLocale()) {
        logger.log("loadAds() \uD83D\uDCB0")

        viewModelScope.launch(Dispatchers.Main) { loadAds() }
    }

    // An empty auth token means no signed-in user, so every server call below is skipped.
    if (userPrefs.getAuthToken().isEmpty()) {
        initResult.value = null
        return
    }

    // A websocket failure only logs and waits a second; start-up still continues.
    try {
        logger.log("connectToWebSocket() \uD83D\uDD17")
        connectToWebSocketAsync().blockingGet()
    } catch (t: Throwable) {
        logger.log("FAILED!! connectToWebSocket() \uD83D\uDD17")
        delay(1000)
    }

    try {
        logger.log("updateUserPremium() \uD83D\uDCB0")

        // premium mirrors isTurkishLocale. subscription is the current epoch millis as text only
        // when that is true, otherwise null. A failure here ends start-up, skipping the location
        // upload.
        api.service.updateUserPremium(PremiumParams(
                subscription = if (userPrefs.isTurkishLocale()) System.currentTimeMillis().toString() else null,
                premium = userPrefs.isTurkishLocale())).blockingGet()
    } catch (t: Throwable) {
        logger.log("FAILED!! updateUserPremium() \uD83D\uDCB0")
        delay(1000)
        initResult.value = null
        return
    }

    try {
        // The pair holds latitude first and longitude second, as mapped into LocationBatteryParams
        // below.
        val location: Pair<Double, Double> = getCurrentLocationAsync(context).blockingGet()
        logger.log("getCurrentLocation() \uD83D\uDEA9")

        val bm = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        val batLevel = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        logger.log("updateLastUserLocation() \uD83D\uDEA9")

        api.service.updateLastUserLocation(LocationBatteryParams(
            latitude = location.first,
            longitude = location.second,
            battery = batLevel
        )).blockingGet()

        // The confirmation notification is shown only when notifyMode is 1 and the upload
        // succeeded.
        if (AppConfig.instance().notifyMode() == 1) {
            NotificationHelper(context).showNotification(
                context.getString(R.string.konum_bilgileriniz_guncellendi),
                context.getString(R.string.arkadaslariniz_son_konumunuzu_ve_pil))
        }
    } catch (t: Throwable) {
        logger.log("ERROR! Unable to send user location to server.")
        delay(1000)
    }

    initResult.value = null
}

/** initApp() as a coroutine body: SplashViewModel launches it on the IO dispatcher when it is made. */
class InitAppContinuation(private val viewModel: SplashViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.initApp()
}
