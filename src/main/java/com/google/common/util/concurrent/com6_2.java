/*
 * Runnable over one AbstractScheduledService.ServiceDelegate that calls the static helper default_
 * in mode 0 and the static helper extends_ for any other mode value.
 */
package com.google.common.util.concurrent;

public final class com6_2 implements Runnable {
    public final int final_;
    public final AbstractScheduledService.ServiceDelegate b;

    public com6_2(AbstractScheduledService.ServiceDelegate serviceDelegate, int i) {
        this.final_ = i;
        this.b = serviceDelegate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A mode value other than 0 selects extends_, so only 0 reaches default_.
        switch (this.final_) {
            case 0:
                AbstractScheduledService.ServiceDelegate.default_(this.b);
                return;
            default:
                AbstractScheduledService.ServiceDelegate.extends_(this.b);
                return;
        }
    }
}
