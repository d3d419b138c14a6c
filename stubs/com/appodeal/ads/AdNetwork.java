/* Stand-in for a bundled Appodeal internal (an ad network of the mediation, named so in the tree); called members only. */
package com.appodeal.ads;

/** A mediated network; the SDK is not in the app, so none loads or shows anything. */
public class AdNetwork {
    /** The network's name; null until one is set. */
    public String name;

    public String getName() {
        return name;
    }
}
