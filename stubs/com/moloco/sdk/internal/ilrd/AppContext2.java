/* Stand-in for the Moloco SDK's impression-level revenue (ILRD) provider type, under the name the tree's
 * providers (MaxRevenueProvider, LevelPlayRevenueProvider) implement; called members only. */
package com.moloco.sdk.internal.ilrd;

import com.moloco.sdk.internal.ilrd.model.RevenueSource;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public interface AppContext2 {
    /** The mediation SDK whose revenue the provider listens to. */
    RevenueSource getRevenueSource();

    /** Subscribes to the mediation SDK; Unit, or a Kotlin failure when the SDK is not there. */
    Object startListening();

    /** The revenue records heard so far, as they arrive. */
    SharedFlow getEvents();

    /** Where the provider stands: not started, listening, or failed. */
    StateFlow getState();
}
