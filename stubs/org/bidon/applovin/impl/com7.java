/* Stand-in for a bundled AppLovin mediation adapter internal (machine-made name); called members only. */
package org.bidon.applovin.impl;

/** A callback the AppLovin adapter makes for its ad object (com9_2); it keeps the adapter it serves. */
public class com7 {
    public final com9_2 adapter;

    public com7(com9_2 adapter) {
        this.adapter = adapter;
    }
}
