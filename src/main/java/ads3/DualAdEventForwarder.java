/*
 * Ad event forwarder that hands its callback argument to the base class.
 */
package ads3;

import app.ads6.AdOwner;

import callbacks.AdCallback;

public final class DualAdEventForwarder extends AdEventForwarder implements AdOwner {
    public DualAdEventForwarder(AdCallback listener, AdAdapter nextListener) {
        super(listener);
    }
}
