/* Stand-in for a bundled Moloco mediation adapter internal (machine-made name); called members only. */
package org.bidon.moloco.impl;

/** A callback the Moloco adapter makes for its ad object (com5_2); it keeps the adapter it serves. */
public class com4_2 {
    public final com5_2 adapter;

    public com4_2(com5_2 adapter) {
        this.adapter = adapter;
    }
}
