/*
 * Reports only whether the weak reference still holds an activity; it neither suspends nor checks
 * the resumed state.
 */
package com.appodeal.ads.context

import android.app.Activity
import com.appodeal.ads.ext.logInternal
import java.lang.ref.WeakReference

internal val awaitResumedActivity: suspend (WeakReference<Activity>) -> Boolean = { activityRef ->
    logInternal("ContextProvider", "AwaitResumedActivity: ${activityRef.get()}")
    activityRef.get() != null
}
