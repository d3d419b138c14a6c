/*
 * Deferred builder of a navigation breadcrumb for an activity lifecycle event: kind picks the
 * event label and the activity's runtime class name becomes the breadcrumb's second argument. Each
 * invoke creates a new NavigationBreadcrumb.
 */
package com.appodeal.ads.context;

import android.app.Activity;

import com.appodeal.ads.analytics.breadcrumbs.NavigationBreadcrumb;

import kotlin.jvm.functions.Function0;

public final class LifecycleBreadcrumbProvider implements Function0 {

    /**
     * Event selector: 0 Created, 1 Started, 2 Destroyed, 3 Resume, 4 Pause; any other value,
     * negative included, maps to Stopped.
     */
    public final int kind;
    public final Activity activity;

    public LifecycleBreadcrumbProvider(Activity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Activity activity = this.activity;
                // getClass().getName() gives the fully qualified runtime class, so a subclass
                // reports its own name rather than Activity.
                return new NavigationBreadcrumb("Created", activity.getClass().getName());
            case 1:
                Activity activity2 = this.activity;
                return new NavigationBreadcrumb("Started", activity2.getClass().getName());
            case 2:
                Activity activity3 = this.activity;
                return new NavigationBreadcrumb("Destroyed", activity3.getClass().getName());
            case 3:
                Activity activity4 = this.activity;
                return new NavigationBreadcrumb("Resume", activity4.getClass().getName());
            case 4:
                Activity activity5 = this.activity;
                return new NavigationBreadcrumb("Pause", activity5.getClass().getName());
            default:
                Activity activity6 = this.activity;
                return new NavigationBreadcrumb("Stopped", activity6.getClass().getName());
        }
    }
}
