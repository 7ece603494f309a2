/*
 * Loads ads through adsManager, logging any failure and pausing one second rather than rethrowing.
 */
package app.splash

import com.app.locator_official.ui.splash.SplashViewModel
import kotlinx.coroutines.delay

internal suspend fun SplashViewModel.loadAds() {
    try {
        adsManager.load(context)
    } catch (t: Throwable) {
        logger.log("Failed to LOAD ADS!")
        delay(1000)
    }
}
