/* Stand-in for a bundled Pangle SDK internal (a cache source, machine-made member names; the SDK is not in the app):
   its address (ubx), sampling rate (syt), size limit (nze), namespace (suf), timestamp (csi) and whether it is
   available (mq); called members only. */
package com.bykv.vk.openvk.kq.kq.kq.cache;

public class CacheSource {
    public final String url;
    public final float sampleRate;
    public final int limit;
    public final String namespace;
    public final long timestamp;
    public final boolean available;

    public CacheSource(String url, float sampleRate, int limit, String namespace, long timestamp, boolean available) {
        this.url = url;
        this.sampleRate = sampleRate;
        this.limit = limit;
        this.namespace = namespace;
        this.timestamp = timestamp;
        this.available = available;
    }

    public String ubx() {
        return url;
    }

    public float syt() {
        return sampleRate;
    }

    public int nze() {
        return limit;
    }

    public String suf() {
        return namespace;
    }

    public long csi() {
        return timestamp;
    }

    public boolean mq() {
        return available;
    }
}
