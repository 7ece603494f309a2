package app.premium

/** The paywalls' base under its original name (PremiumHelperActivity), as VerifySubscriptionCoroutine.kt names it. */
typealias PremiumHelperActivity = PremiumBaseActivity
