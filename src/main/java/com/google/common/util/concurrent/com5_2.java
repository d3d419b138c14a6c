/*
 * Runnable over one AbstractIdleService.DelegateService that calls the static helper default_ in
 * mode 0 and the static helper throws_ for any other mode value.
 */
package com.google.common.util.concurrent;

public final class com5_2 implements Runnable {
    public final int final_;
    public final AbstractIdleService.DelegateService b;

    public com5_2(AbstractIdleService.DelegateService delegateService, int i) {
        this.final_ = i;
        this.b = delegateService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both helpers are static, so the service is passed as their argument rather than used as
        // the receiver.
        switch (this.final_) {
            case 0:
                AbstractIdleService.DelegateService.default_(this.b);
                return;
            default:
                AbstractIdleService.DelegateService.throws_(this.b);
                return;
        }
    }
}
