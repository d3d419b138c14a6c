/* Stand-in for the Moloco SDK's ILRD provider state "not started" (the name the tree's providers use);
 * called members only. */
package com.moloco.sdk.internal.ilrd;

public final class AdFragment {
    /** The state a provider starts in, before startListening. */
    public static final AdFragment initial = new AdFragment();

    private AdFragment() {
    }
}
