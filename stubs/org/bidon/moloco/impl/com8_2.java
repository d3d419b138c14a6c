/* Stand-in for a bundled Moloco mediation adapter internal (machine-made name); called members only. */
package org.bidon.moloco.impl;

/** A callback the Moloco adapter makes for its ad object (com9_2); it keeps the adapter it serves. */
public class com8_2 {
    public final com9_2 adapter;

    public com8_2(com9_2 adapter) {
        this.adapter = adapter;
    }
}
