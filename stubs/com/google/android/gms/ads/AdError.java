/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads cannot run here: no ad
 * server), written from the app's calls: an ad error, named by the app's full-screen callback
 * (which only logs it as text). No load or show fails here, so none is ever made.
 */
package com.google.android.gms.ads;

public class AdError {

    AdError() {
    }
}
