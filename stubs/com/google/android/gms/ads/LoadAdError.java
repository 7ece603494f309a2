/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads cannot run here: no ad
 * server), written from the app's calls: the error a failed load reports, named by the app's
 * load callback. Every load delivers an ad here, so none is ever made.
 */
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    private LoadAdError() {
    }
}
