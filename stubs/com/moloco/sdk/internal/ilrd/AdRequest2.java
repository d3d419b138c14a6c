/* Stand-in for the Moloco SDK's ILRD provider state "listening" (the name the tree's providers use);
 * called members only. */
package com.moloco.sdk.internal.ilrd;

public final class AdRequest2 {
    /** The state a provider moves to once its subscription to the mediation SDK succeeded. */
    public static final AdRequest2 initial = new AdRequest2();

    private AdRequest2() {
    }
}
