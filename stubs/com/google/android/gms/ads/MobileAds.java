/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads cannot run here: no ad
 * server), written from the app's calls: initialisation completes at once; interstitial loads
 * deliver an ad that shows nothing and is closed at once (InterstitialAd).
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    private MobileAds() {
    }

    /** Completes at once: the listener is called before this returns. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The real SDK calls the listener later, once initialisation finishes, not during this
        // call.
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus() {
            });
        }
    }
}
