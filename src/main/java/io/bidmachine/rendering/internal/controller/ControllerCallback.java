/*
 * Adapts a ValueCallback2 to its owning controller. execute passes this callback and the argument
 * to LayoutInflaters.execute, a success raises the owner's mute request, and errors are only
 * logged.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.util.ValueCallback2;
import logging.AdDataSignal;
import app.dispatch2.LayoutInflaters;

public final class ControllerCallback implements ValueCallback2 {

    public final AdController2 owner;

    public ControllerCallback(AdController2 owner) {
        this.owner = owner;
    }

    @Override
    public void execute(Object argument) {
        LayoutInflaters.execute(this, argument);
    }

    @Override
    public void onSuccess2(Object argument) {
        // Callbacks may be unset, and then a success is ignored.
        if (owner.callbacks != null) {
            owner.callbacks.onMuteRequested();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        AdDataSignal.logError(throwable);
    }
}
