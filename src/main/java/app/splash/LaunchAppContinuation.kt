/*
 * Chooses the first screen after splash start-up, starts it and closes the splash activity. It
 * picks onboarding while unfinished, the permission screen for a logged-in user lacking a location
 * permission, and otherwise home. LaunchAppContinuation wraps it as a coroutine body.
 */
package app.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.app.locator_official.ui.home.activities.HomeBaseActivity
import com.app.locator_official.ui.onboarding.OnboardingActivity
import com.app.locator_official.ui.permissions.GrantLocationPermissionActivity
import com.app.locator_official.ui.splash.SplashActivity
import kotlinx.coroutines.delay

internal suspend fun SplashActivity.launchApp() {
    log("launchApp \uD83D\uDE3A")
    delay(500)

    val isUserLoggedIn = prefs.getUserData() != null
    val isOnboardingFinished = prefs.prefs.getBoolean("isOnboardingFinish", false)

    val activityClass = when {
        !isOnboardingFinished -> OnboardingActivity::class.java

        // This branch needs at least one of fine or coarse location to be denied and stored user
        // data. A logged-out user without permissions falls through to home.
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).map { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
            .contains(false) && isUserLoggedIn -> {
            GrantLocationPermissionActivity::class.java
        }

        else -> HomeBaseActivity::class.java
    }

    startActivity(Intent(this, activityClass))
    // Finishing removes the splash from the back stack, so back does not return to it.
    finish()
}

/** launchApp() as a coroutine body: the splash screen's result observer launches it when start-up is done. */
class LaunchAppContinuation(
    private val activity: SplashActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = activity.launchApp()
}
