/*
 * Supplier that hands the AbstractService held in b to a static throws_ helper and returns that
 * helper's result. Mode 0 casts it to AbstractExecutionThreadService$1, and any other mode casts
 * it to AbstractScheduledService.ServiceDelegate.
 */
package com.google.common.util.concurrent;

import com.google.common.base.Supplier;

public final class com2_2 implements Supplier {
    public final int final_;
    public final AbstractService b;

    public com2_2(AbstractService abstractService, int i) {
        this.final_ = i;
        this.b = abstractService;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // A mode that does not match the service's real class fails with ClassCastException when
        // get() runs, not at construction.
        switch (this.final_) {
            case 0:
                return AbstractExecutionThreadService$1.throws_((AbstractExecutionThreadService$1) this.b);
            default:
                return AbstractScheduledService.ServiceDelegate.throws_((AbstractScheduledService.ServiceDelegate) this.b);
        }
    }
}
