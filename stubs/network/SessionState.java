/* Stand-in for a bundled Media3 internal (renamed package); called members only. */
package network;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The bandwidth meter's state: the network type it measures for (mode; forced: follow every change), the country,
 * the bitrate estimate (params, bits per second) with the initial estimates by network type, the transfer counters
 * since the last sample and the samples kept (request).
 */
public final class SessionState {
    /** The estimate used for a network type with no initial estimate given (1 Mbit/s). */
    public static final long DEFAULT_ESTIMATE = 1_000_000L;

    public final Context context;
    public final Map<Integer, Long> initialEstimates = new HashMap<>();
    public final RequestState request = new RequestState();
    public int mode;
    public boolean forced;
    public String countryCode;
    public long params = DEFAULT_ESTIMATE;
    public int interval;
    public long lastTime;
    public long bytesSent;
    public long bytesReceived;
    public long bytesPending;
    /** The last sample handed on: elapsed ms, bytes and estimate. */
    public int lastSampleMs;
    public long lastSampleBytes;
    public long lastSampleEstimate;

    public SessionState(Context context) {
        this.context = context;
    }

    /** The initial estimate for a network type. */
    public long buildParams(int networkType) {
        Long estimate = initialEstimates.get(networkType);
        return estimate != null ? estimate : DEFAULT_ESTIMATE;
    }

    /** Hands on a sample unless nothing changed since the last one. */
    public void record(int elapsedMs, long bytes, long estimate) {
        if (elapsedMs == 0 && bytes == 0 && estimate == lastSampleEstimate) {
            return;
        }
        lastSampleMs = elapsedMs;
        lastSampleBytes = bytes;
        lastSampleEstimate = estimate;
    }
}
