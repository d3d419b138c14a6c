/* Stand-in for the Play In-App Review library: no Play Store here. */
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

/** Asks for and shows the in-app review flow. */
public interface ReviewManager {
    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
