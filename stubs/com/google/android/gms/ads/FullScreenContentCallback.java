/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads cannot run here: no ad
 * server), written from the app's calls: the events of a shown full-screen ad. No ad
 * loads here, so none is ever called.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
