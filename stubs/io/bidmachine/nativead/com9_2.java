/* Stand-in for a bundled BidMachine internal (machine-made name: its native ad); called members only. */
package io.bidmachine.nativead;

import io.bidmachine.AdProcessCallback;

/**
 * A native ad: the process callback its visibility events go to, whether its impression was
 * counted (k), and whether its view is still registered.
 */
public class com9_2 {
    private final AdProcessCallback processCallback;
    public boolean k;
    public boolean registered;

    public com9_2(AdProcessCallback processCallback) {
        this.processCallback = processCallback;
    }

    public AdProcessCallback getProcessCallback() {
        return processCallback;
    }

    /** Its view went away: the ad's view is no longer registered. */
    public void private__2() {
        registered = false;
    }
}
