package io.bidmachine;

// Ordinal lookup table for switches over AdSource.
public abstract class AdSourceSwitchMap {

    public static final int[] $SwitchMap$core$AdSource = new int[core.AdSource.values().length];

    static {
        // Each entry is guarded, so a constant missing at run time leaves its slot at 0 instead of
        // failing class initialization.
        try {
            $SwitchMap$core$AdSource[core.AdSource.BidMachine.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$AdSource[core.AdSource.Network.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$core$AdSource[core.AdSource.All.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
