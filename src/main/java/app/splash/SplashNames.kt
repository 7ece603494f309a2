/*
 * Thin forwarders: each function or extension here does no work of its own and passes its
 * arguments, in the same order, to one Java constructor or member. Call sites keep these names
 * while all behaviour stays in the Java classes.
 */
package app.splash

import android.content.Context
import api.ApiService
import app.core2.AdLoader

// The names the start-up files call for members the Java classes have under other names. The
// request classes are Java, whose constructors take no named arguments: these take the names
// InitAppContinuation.kt writes.

/** PremiumParams(buyDate, premium): the purchase time is sent as the buy date. */
internal fun PremiumParams(subscription: String?, premium: Boolean): app.request.PremiumParams =
    app.request.PremiumParams(subscription, premium)

internal fun LocationBatteryParams(latitude: Double, longitude: Double, battery: Int): app.request.LocationBatteryParams =
    app.request.LocationBatteryParams(latitude, longitude, battery)

internal fun ApiService.updateUserPremium(params: app.request.PremiumParams) = setPremium(params)

internal fun ApiService.updateLastUserLocation(params: app.request.LocationBatteryParams) = updateLocation(params)

/** AdLoader.loading: true stops ads (the user is premium). */
internal var AdLoader.isInitialized: Boolean
    get() = loading
    set(value) {
        // Writing the property writes loading directly; there is no separate initialized state
        // behind it.
        loading = value
    }

internal fun AdLoader.load(context: Context) = loadAd(context)
