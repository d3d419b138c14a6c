/*
 * Numbers the AdTarget constants BidMachine, Network and All as 1, 2 and 3, indexed by ordinal;
 * unmapped ordinals stay 0.
 */
package io.bidmachine;

// Ordinal lookup table for switches over AdSource.
public abstract class AdSourceSwitchMap {

    public static final int[] $SwitchMap$core$AdSource = new int[app.config.AdTarget.values().length];

    static {
        // Each entry is guarded on its own, so a constant missing at runtime leaves its slot 0
        // instead of failing class initialization.
        try {
            $SwitchMap$core$AdSource[app.config.AdTarget.BidMachine.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$AdSource[app.config.AdTarget.Network.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$AdSource[app.config.AdTarget.All.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
