/*
 * Supplies read-only views of a LevelPlayRevenueProvider's flows. The provider uses it as its lazy
 * initializer, so each view is built on first access.
 */
package com.moloco.sdk.internal.ilrd.provider;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;

public final class LevelPlayFlowSupplier implements Function0 {
    public final LevelPlayRevenueProvider owner;
    public final int kind;

    public LevelPlayFlowSupplier(LevelPlayRevenueProvider levelPlayRevenueProvider, int i) {
        this.kind = i;
        this.owner = levelPlayRevenueProvider;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the StateFlow view of mutableSharedFlow. Every other kind takes the default
        // branch and gives the SharedFlow view of revenueEvents, so an unexpected kind never
        // throws.
        switch (this.kind) {
            case 0:
                return FlowKt.asStateFlow(this.owner.mutableSharedFlow);
            default:
                return FlowKt.asSharedFlow(this.owner.revenueEvents);
        }
    }
}
