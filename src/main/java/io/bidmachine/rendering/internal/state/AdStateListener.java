/*
 * Callback receiving each event an AdStateMachine dispatches, together with the dispatching
 * machine.
 */
package io.bidmachine.rendering.internal.state;

public interface AdStateListener {

    void onStateChanged(AdStateMachine machine, AdState state);
}
