/*
 * Receives Android activity lifecycle and configuration callbacks, records a breadcrumb for each
 * activity lifecycle event, and publishes activity state into the shared AppContextHolder. A
 * resume stores the activity as the current one and emits a Resumed state. A pause emits Paused,
 * and a configuration change emits ConfigurationChanged. A destroy emits Destroyed and clears the
 * current activity only when it is the one destroyed. Activities are held through weak references,
 * so the holder does not keep them from being collected.
 */
package com.appodeal.ads.context

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.Bundle
import com.appodeal.ads.analytics.breadcrumbs.Breadcrumbs
import com.appodeal.ads.modules.common.internal.context.ActivityProvider
import java.lang.ref.WeakReference

internal class ActivityLifecycleObserver(
    private val holder: AppContextHolder,
) : Application.ActivityLifecycleCallbacks, ComponentCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Breadcrumbs.INSTANCE.track(LifecycleBreadcrumbProvider(activity, 0))
    }

    override fun onActivityStarted(activity: Activity) {
        Breadcrumbs.INSTANCE.track(LifecycleBreadcrumbProvider(activity, 1))
    }

    override fun onActivityResumed(activity: Activity) {
        Breadcrumbs.INSTANCE.track(LifecycleBreadcrumbProvider(activity, 3))
        // The same reference object goes into the field, activityFlow and the Resumed state, so
        // all three point at the same activity.
        val ref = WeakReference(activity)
        holder.activity = ref
        holder.activityFlow.value = ref
        holder.activityStateFlow.value = ActivityProvider.State.Resumed(ref)
    }

    override fun onActivityPaused(activity: Activity) {
        Breadcrumbs.INSTANCE.track(LifecycleBreadcrumbProvider(activity, 4))
        holder.activityStateFlow.value = ActivityProvider.State.Paused(WeakReference(activity))
    }

    override fun onActivityStopped(activity: Activity) {
        Breadcrumbs.INSTANCE.track(LifecycleBreadcrumbProvider(activity, 5))
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        Breadcrumbs.INSTANCE.track(LifecycleBreadcrumbProvider(activity, 2))
        val current = holder.activity?.get()
        // A late destroy of an older activity must not wipe a newer one. If A resumes, then B
        // resumes, then A is destroyed, the holder still has B and nothing is cleared.
        if (current == activity) {
            holder.activityFlow.value = WeakReference(null)
            holder.activity = null
        }
        // This is emitted on every destroy, even when the held activity was a different one.
        holder.activityStateFlow.value = ActivityProvider.State.Destroyed(WeakReference(activity))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        holder.activityStateFlow.value = ActivityProvider.State.ConfigurationChanged(newConfig)
    }

    override fun onLowMemory() = Unit
}
