package com.appodeal.ads.context

import android.app.Activity
import com.appodeal.ads.ext.logInternal
import java.lang.ref.WeakReference

/**
 * An [Activity] holder that doesn't deliver a destroyed activity to the client.
 */
internal class AutoOnResumeActivityHolder(private val provider: AppContextHolder) {

    var activityRef: WeakReference<Activity>? = null
    /**
     * When true, getActivity returns null even while a live activity is held.
     */
    var suppressed = false

    /**
     * Get the held activity, or null if there is none, it is destroyed or delivery is suppressed.
     */
    fun getActivity(): Activity? {
        // A cleared reference, a destroyed activity and suppressed delivery all give null. The
        // result is logged in every case.
        return activityRef?.get()?.let { activity ->
            if (activity.isDestroyed.not() && !suppressed) activity else null
        }.also {
            logInternal("AutoOnResumeActivityHolder", "Retrieving provided activity: $it")
        }
    }
}
