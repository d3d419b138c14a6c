/* Stand-in for a bundled AppLovin mediation adapter internal (machine-made name); called members only. */
package org.bidon.applovin.impl;

/** A callback the AppLovin adapter makes for its ad object (com3_2); it keeps the adapter it serves. */
public class Com1_2 {
    public final com3_2 adapter;

    public Com1_2(com3_2 adapter) {
        this.adapter = adapter;
    }
}
