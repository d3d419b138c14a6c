/* Stand-in for a bundled Sentry internal (machine-made name); called members only. */
package io.sentry.android.core;

/** Turns system broadcasts into breadcrumbs: started once abstract_ ran. */
public class SystemEventsBreadcrumbsIntegration {
    public volatile boolean started;

    public void abstract_() {
        started = true;
    }
}
