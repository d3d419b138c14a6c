/*
 * Executor that forwards each Runnable to the executor() of the service held in b. Mode 0 treats
 * that service as an AbstractExecutionThreadService and any other mode as an AbstractIdleService;
 * executor() is looked up again on every call.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.Executor;

public final class Com1_2 implements Executor {
    public final int final_;
    public final Service b;

    public Com1_2(Service service, int i) {
        this.final_ = i;
        this.b = service;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.final_) {
            case 0:
                ((AbstractExecutionThreadService) this.b).executor().execute(runnable);
                return;
            default:
                ((AbstractIdleService) this.b).executor().execute(runnable);
                return;
        }
    }
}
