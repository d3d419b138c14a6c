/*
 * Ad state machine that also holds a dispatcher and lazily builds a single StateScope on the first
 * getState call.
 */
package io.bidmachine.rendering.internal.state;

import io.bidmachine.util.DispatcherHolder;

import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LazyAdState extends AdStateMachine {

    public final DispatcherHolder controller;
    public final Object lazyState;

    public LazyAdState(String tag, DispatcherHolder dispatcherHolder) {
        super(tag);
        this.controller = dispatcherHolder;
        // PUBLICATION mode lets concurrent first calls each run the factory, but only the first
        // result is kept and returned to all callers.
        this.lazyState = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new StateScopeFactory(this));
    }

    public final StateScope getState() {
        return ((StateScope) ((Lazy) lazyState).getValue());
    }
}
