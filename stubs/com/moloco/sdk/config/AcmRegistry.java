/* Stand-in for the Moloco SDK's client-metrics (ACM) registry (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.config;

import com.moloco.sdk.acm.eventprocessing.AcmCeAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The metrics kept until the registry is set up, and the processor they go to (it sends nothing here). */
public final class AcmRegistry {
    public static final AcmCeAdapter eventProcessor = new AcmCeAdapter();
    public static final ArrayList<EventTrace> traces = new ArrayList<>();
    public static final ArrayList<EventBuffer> buffers = new ArrayList<>();

    /** Sets the registry up with the configuration; there is nothing to set up here. */
    public Object load(Object config, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
