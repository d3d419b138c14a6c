/*
 * Tracks the current StreamState of a media stream and notifies a registered failure callback when
 * the stream moves to a failure state. Progress is exposed as a flow built over this object.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import app.wrappers.TaggedLambda;

import kotlinx.coroutines.flow.FlowKt;

public final class MediaStream implements StreamListener {

    public final kotlinx.coroutines.flow.com4_2 progressFlow;

    public TaggedLambda source;

    public StreamState state;

    public ChannelForwarder onProgress;

    public ChannelForwarder onFailure;

    public MediaStream(InitialState state) {
        this.state = state;
        // A kotlinx flow builder is cold, so the ActivitySummary block runs again for each
        // collector rather than once here.
        this.progressFlow = FlowKt.flow(new ActivitySummary(this, null));
    }

    public final void setState(StreamFailure newState) {
        this.state = newState;
        // The state is stored before the callback runs, so the callback already sees the failure.
        // With no callback registered, the change is silent.
        ChannelForwarder callback = this.onFailure;
        if (callback != null) {
            callback.invoke(newState);
        }
    }
}
