/*
 * Supplies read-only views of a MaxRevenueProvider's flows and serves as that provider's lazy
 * initializer, so each view is built when first requested.
 */
package com.moloco.sdk.internal.ilrd.provider;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;

public final class MaxFlowSupplier implements Function0 {
    public final MaxRevenueProvider provider;
    public final int kind;

    public MaxFlowSupplier(MaxRevenueProvider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        // Kind 0 gives the StateFlow view of mutableSharedFlow. Any other kind takes the default
        // branch and gives the SharedFlow view of revenueEvents.
        switch (kind) {
            case 0:
                return FlowKt.asStateFlow(provider.mutableSharedFlow);
            default:
                return FlowKt.asSharedFlow(provider.revenueEvents);
        }
    }
}
