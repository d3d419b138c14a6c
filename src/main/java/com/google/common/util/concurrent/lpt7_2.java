/*
 * Runnable that, when run, passes the captured ExecutorService, long and TimeUnit to
 * MoreExecutors.Application.throws_; b only has meaning together with c, so the two must stay
 * paired.
 */
package com.google.common.util.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class lpt7_2 implements Runnable {
    public final ExecutorService final_;
    public final long b;
    public final TimeUnit c;

    public lpt7_2(ExecutorService executorService, long j, TimeUnit timeUnit) {
        this.final_ = executorService;
        this.b = j;
        this.c = timeUnit;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MoreExecutors.Application.throws_(this.final_, this.b, this.c);
    }
}
