/*
 * Stand-in for Play in-app review (com.google.android.play:review), a Play service that cannot
 * run here; written from the app's calls. The token a review flow is launched with.
 */
package com.google.android.play.core.review;

public final class ReviewInfo {

    ReviewInfo() {
    }
}
