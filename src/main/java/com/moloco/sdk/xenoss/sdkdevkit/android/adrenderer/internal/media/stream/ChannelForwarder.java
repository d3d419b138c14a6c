/*
 * Adapts a channel to a one-argument callback. MediaStream keeps one instance for progress events
 * and one for failures, and each call hands its argument to the channel's default_.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.channels.lpt9_2;
import kotlinx.coroutines.channels.nul;

public final class ChannelForwarder implements Function1 {

    public final int kind;

    /**
     * The channel is cast to lpt9_2 on every call, so a channel of another type fails only when
     * the forwarder is invoked, not at construction.
     */
    public final nul channel;

    public ChannelForwarder(nul channel, int kind) {
        this.kind = kind;
        this.channel = channel;
    }

    @Override

    public final Object invoke(Object o) {

        // kind 0 forwards a StreamProgress and any other kind a StreamFailure; an argument of
        // the other type throws ClassCastException.
        switch (kind) {

            case 0:

                StreamProgress event = (StreamProgress) o;

                ((lpt9_2) channel).default_(event);
                break;

            default:

                StreamFailure failure = (StreamFailure) o;

                ((lpt9_2) channel).default_(failure);
                break;

        }

        // Returns Unit to satisfy Function1; setState ignores the value.
        return Unit.INSTANCE;
    }
}
