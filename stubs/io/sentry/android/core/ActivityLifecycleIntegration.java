/* Stand-in for a bundled Sentry Android internal (machine-made name); called members only. */
package io.sentry.android.core;

/** Traces activities' lifecycles into transactions. */
public class ActivityLifecycleIntegration {
}
