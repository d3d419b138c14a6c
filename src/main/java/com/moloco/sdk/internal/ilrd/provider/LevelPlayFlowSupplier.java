package com.moloco.sdk.internal.ilrd.provider;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.lpt5;

public final class LevelPlayFlowSupplier implements Function0 {
    public final LevelPlayRevenueProvider owner;
    public final int kind;

    public LevelPlayFlowSupplier(LevelPlayRevenueProvider levelPlayRevenueProvider, int i) {
        this.kind = i;
        this.owner = levelPlayRevenueProvider;
    }

    @Override
    public final Object invoke() {
        // Kind 0 builds the state view over mutableSharedFlow. Any other kind builds the event
        // view over revenueEvents.
        switch (this.kind) {
            case 0:
                return lpt5.import_(this.owner.mutableSharedFlow);
            default:
                return lpt5.while_(this.owner.revenueEvents);
        }
    }
}
