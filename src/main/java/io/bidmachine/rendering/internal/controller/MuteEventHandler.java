/*
 * AdEventHandler for a controller that turns mute and unmute into dispatcher events carrying the
 * player volume. It forwards play started and unmute requests to the owner's callbacks when they
 * are set, and reports the dispatcher's name as its ad id.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.AdEventHandler;
import io.bidmachine.rendering.internal.event.EventDispatcher;
import ads.model.AdEventKey;

public final class MuteEventHandler extends AdEventHandler {

    public final AdController2 owner;

    public MuteEventHandler(AdController2 owner, EventDispatcher dispatcher) {
        super(dispatcher);
        this.owner = owner;
    }

    @Override
    public final String getAdId() {
        return dispatcher.name;
    }

    @Override
    public final void onMute(Integer playerVolume) {
        // The volume is wrapped as the single event argument, and a null volume is passed through
        // as that element.
        dispatcher.dispatch(AdEventKey.OnMute, new Object[]{playerVolume});
    }

    @Override
    public final void onUnMute(Integer playerVolume) {
        dispatcher.dispatch(AdEventKey.OnUnMute, new Object[]{playerVolume});
    }

    @Override
    public final void onPlayStarted() {
        // Callbacks may be null, and then the event is dropped.
        if (owner.callbacks != null) {
            owner.callbacks.onPlayStarted();
        }
    }

    @Override
    public final void onUnmuteRequested() {
        if (owner.callbacks != null) {
            owner.callbacks.onUnmuteRequested();
        }
    }
}
