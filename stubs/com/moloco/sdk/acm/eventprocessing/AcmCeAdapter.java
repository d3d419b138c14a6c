/* Stand-in for the Moloco SDK's client-metrics event processor (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.acm.eventprocessing;

/** Where metric events are processed; no metric is sent here. */
public final class AcmCeAdapter {
}
