/* Stand-in for a bundled ad network internal under a machine-made name (the older Ad Manager network the
 * ads3 adapter reads: its reserved-ad cache in e, its log label in b); called members only. Waits with its
 * caller ads3.AdAdapter (it names the ads3 types). */
package androidx.compose.ui.graphics;

import ads3.GamAdAdapter;
import ads3.AdEventForwarder;
import ads4.AdError2;

public final class com6_2 {
    public Object e;
    public Object b;

    /** A load that found no usable reserved ad: the ad found (of the wrong kind) is let go and the load fails. */
    public static void throw_(AdEventForwarder forwarder, GamAdAdapter found, AdError2 error) {
        if (found != null) {
            found.dispose();
        }
        forwarder.listener.onAdLoadFailed(error);
    }
}
