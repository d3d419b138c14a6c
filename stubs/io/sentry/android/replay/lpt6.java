/* Stand-in for a bundled Sentry internal (machine-made name); called members only.
 * The type-check hint that marks a replay event sent for a replay left over from an earlier run. */
package io.sentry.android.replay;

public final class lpt6 {
}
