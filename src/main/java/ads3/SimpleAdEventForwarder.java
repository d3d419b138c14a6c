/*
 * Ad event forwarder built from a single callback, adding nothing else.
 */
package ads3;

import callbacks.AdCallback;

public final class SimpleAdEventForwarder extends AdEventForwarder {
    public SimpleAdEventForwarder(AdCallback listener) {
        super(listener);
    }
}
