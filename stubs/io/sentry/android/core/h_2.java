/* Stand-in for a bundled Sentry internal (machine-made name); called members only. */
package io.sentry.android.core;

/** The app lifecycle integration. */
public class h_2 {
}
