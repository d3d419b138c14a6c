/*
 * InvocationHandler for a proxy that forwards every method call to the static
 * SimpleTimeLimiter.throws_. It passes the limiter, target, long, TimeUnit and Set captured at
 * construction, followed by the proxy, method and args.
 */
package com.google.common.util.concurrent;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class lpt9_2 implements InvocationHandler {
    public final SimpleTimeLimiter throws_;
    public final Object default_;
    public final long extends_;
    public final TimeUnit finally_;
    public final Set super_;

    public lpt9_2(SimpleTimeLimiter simpleTimeLimiter, Object target, long j, TimeUnit timeUnit, Set set) {
        this.throws_ = simpleTimeLimiter;
        this.default_ = target;
        this.extends_ = j;
        this.finally_ = timeUnit;
        this.super_ = set;
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method method, Object[] args) {
        // The handler keeps no mutable state, so one instance serves every call on the proxy, and
        // the result is whatever throws_ returns.
        return SimpleTimeLimiter.throws_(this.throws_, this.default_, this.extends_, this.finally_, this.super_, proxy, method, args);
    }
}
