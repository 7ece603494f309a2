/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads cannot run here: no ad
 * server), written from the app's calls: the events of a shown full-screen ad. The stand-in's
 * ad reports shown, then dismissed; it never fails to show.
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
