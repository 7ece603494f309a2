/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads cannot run here: no ad
 * server), written from the app's calls: the request InterstitialAd.load takes (it asks
 * for nothing here).
 */
package com.google.android.gms.ads;

public class AdRequest {

    protected AdRequest(Builder builder) {
    }

    public static class Builder {

        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
