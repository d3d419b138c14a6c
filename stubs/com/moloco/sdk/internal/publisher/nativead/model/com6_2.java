/* Stand-in for the Moloco SDK's native ad event tracker (machine-made name, in no file); called members only. */
package com.moloco.sdk.internal.publisher.nativead.model;

/** One event tracker of a native ad: the event, the tracking method and its URL (null when absent). */
public final class com6_2 {
    public final int event;
    public final int method;
    public final String url;

    public com6_2(int event, int method, String url) {
        this.event = event;
        this.method = method;
        this.url = url;
    }
}
