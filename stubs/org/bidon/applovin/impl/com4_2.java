/* Stand-in for a bundled AppLovin mediation adapter internal (machine-made name); called members only. */
package org.bidon.applovin.impl;

/** A callback the AppLovin adapter makes for its ad object (com6_2); it keeps the adapter it serves. */
public class com4_2 {
    public final com6_2 adapter;

    public com4_2(com6_2 adapter) {
        this.adapter = adapter;
    }
}
