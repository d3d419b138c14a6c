/*
 * Listener the machine registers in its constructor; it writes each dispatched event as "Event:
 * <state>" through the logger of the machine it was built with, not the callback's argument.
 */
package io.bidmachine.rendering.internal.state;

import logging.AdDataSignal;

public final class LoggingStateListener implements AdStateListener {

    public final AdStateMachine adStateMachine;

    public LoggingStateListener(AdStateMachine adStateMachine) {
        this.adStateMachine = adStateMachine;
    }

    @Override
    public final void onStateChanged(AdStateMachine machine, AdState state) {
        AdDataSignal.log(this.adStateMachine.logger,
                false,
                "Event: " + state);
    }
}
