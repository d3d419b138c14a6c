package io.bidmachine.rendering.internal.controller;

import dispatch.AdHolder;
import io.bidmachine.util.ValueCallback2;
import report.AdDataSignal;

/**
 * Treats any value it receives as a mute request. The argument itself is never read.
 */
public final class ControllerCallback implements ValueCallback2 {

    public final AdController2 owner;

    public ControllerCallback(AdController2 owner) {
        this.owner = owner;
    }

    @Override
    public void execute(Object argument) {
        AdHolder.dispatch(this, argument);
    }

    @Override
    public void onSuccess2(Object argument) {
        // When no callbacks are set, the request is dropped.
        if (owner.callbacks != null) {
            owner.callbacks.onMuteRequested();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        AdDataSignal.notifyFatalError(throwable);
    }
}
