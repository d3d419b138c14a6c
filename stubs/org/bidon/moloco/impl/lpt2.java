/* Stand-in for a bundled Moloco mediation adapter internal (machine-made name); called members only. */
package org.bidon.moloco.impl;

/** A callback the Moloco adapter makes for its ad object (lpt3); it keeps the adapter it serves. */
public class lpt2 {
    public final lpt3 adapter;

    public lpt2(lpt3 adapter) {
        this.adapter = adapter;
    }
}
