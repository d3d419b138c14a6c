/*
 * Holder that groups a DecodeConfig, a DispatcherHolder and an Android Handler in final fields so
 * they travel together.
 */
package io.bidmachine.rendering.internal.meanbackground;

import android.os.Handler;

import io.bidmachine.util.DispatcherHolder;

public final class SamplerBundle {
    public final DecodeConfig sampler;
    public final DispatcherHolder dispatcher;
    public final Handler handler;

    public SamplerBundle(DecodeConfig samplerAction, DispatcherHolder dispatcherContext, Handler handler) {
        this.sampler = samplerAction;
        this.dispatcher = dispatcherContext;
        this.handler = handler;
    }
}
