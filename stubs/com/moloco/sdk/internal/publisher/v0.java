/* Stand-in for a bundled Moloco internal (machine-made name); called members only. */
package com.moloco.sdk.internal.publisher;

/** Hears a publisher-facing ad's show events. */
public interface v0 {
}
