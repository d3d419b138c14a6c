/* Stand-in for a bundled BidMachine internal (machine-made name); called members only. */
package io.bidmachine;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The responses kept for reuse, by the request parameters they answered. */
public final class nul {
    private static final nul INSTANCE = new nul();
    public final Map<AdRequestParameters, lpt3> responses = new ConcurrentHashMap<>();

    public static nul throws_() {
        return INSTANCE;
    }

    /** The response kept for these parameters, or null. */
    public lpt3 finally_(AdRequestParameters parameters) {
        return parameters == null ? null : responses.get(parameters);
    }
}
