package io.bidmachine.rendering.internal.state;

import io.bidmachine.rendering.internal.DispatcherHolder;

import kotlin.Lazy;

import lazyinit.LazyFactory;

import threading.RequestType;

public final class LazyAdState extends AdStateMachine {

    public final DispatcherHolder controller;
    public final Object lazyState;

    public LazyAdState(String tag, DispatcherHolder dispatcherHolder) {
        super(tag);
        this.controller = dispatcherHolder;
        // StateScope is built on the first getState() call rather than in the constructor.
        this.lazyState = LazyFactory.create(RequestType.PUBLICATION, () -> new StateScope(this));
    }

    public final StateScope getState() {
        return ((StateScope) ((Lazy) lazyState).getValue());
    }
}
