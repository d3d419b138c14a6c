/* Stand-in for a bundled mediation SDK adapter internal (machine-made name); called members only. */
package org.bidon.vungle.impl;

/** The Vungle banner's listener for one adapter and its request. */
public class com3_2 {
    public final com4_2 adapter;
    public final com2_2 request;

    public com3_2(com4_2 adapter, com2_2 request) {
        this.adapter = adapter;
        this.request = request;
    }
}
