/* Stand-in for Google's data transport runtime (not served here); called members only. */
package com.google.android.datatransport.runtime;

/** Where events are sent: a backend by name, with its extras. */
public final class TransportContext {
    public final String backendName;
    public final byte[] extras;

    public TransportContext(String backendName, byte[] extras) {
        this.backendName = backendName;
        this.extras = extras;
    }
}
