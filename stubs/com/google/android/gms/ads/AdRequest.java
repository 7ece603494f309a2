/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads cannot run here: no ad
 * server), written from the app's calls: the request InterstitialAd.load takes (it asks
 * for nothing here) and the no-fill error code loads report.
 */
package com.google.android.gms.ads;

public class AdRequest {

    /** The real SDK's code for "the ad server answered, but had no ad". */
    public static final int ERROR_CODE_NO_FILL = 3;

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
