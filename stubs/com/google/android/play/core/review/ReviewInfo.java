/* Stand-in for the Play In-App Review library: no Play Store here. */
package com.google.android.play.core.review;

/** A granted review flow. */
public abstract class ReviewInfo {
}
