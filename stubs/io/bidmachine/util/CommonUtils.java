/* Stand-in for the BidMachine SDK's common utilities (in no file of the tree); called members only: the
 * activity last started or resumed, held weakly (io.bidmachine.ActivityLifecycleTracker sets it). */
package io.bidmachine.util;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class CommonUtils {
    public static volatile WeakReference<Activity> currentActivityRef = new WeakReference<>(null);

    private CommonUtils() {
    }
}
