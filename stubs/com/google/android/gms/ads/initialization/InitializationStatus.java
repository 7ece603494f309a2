/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads cannot run here: no ad
 * server), written from the app's calls: the status MobileAds.initialize passes to its
 * listener (the app reads nothing from it; there are no mediation adapters here).
 */
package com.google.android.gms.ads.initialization;

/**
 * The real interface also has getAdapterStatusMap; this one has no methods.
 */
public interface InitializationStatus {
}
