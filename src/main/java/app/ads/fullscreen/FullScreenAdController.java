/*
 * Holds the state shared with the task classes: an AdLoader2 built from the application context
 * and request, an AdStateMachine labelled "FullScreenAd", and a mutable listener that the tasks
 * read at run time.
 */
package app.ads.fullscreen;

import android.content.Context;

import ads.model.AdRequest2;

import io.bidmachine.ads.networks.adaptiverendering.com6_2;
import io.bidmachine.rendering.internal.state.AdStateMachine;

import app.loader.AdLoader2;

import java.util.Objects;

public final class FullScreenAdController {
    public final AdLoader2 loader;
    public final AdStateMachine state;
    public com6_2 listener;

    public FullScreenAdController(Context context, AdRequest2 adRequest) {
        // A null request throws NullPointerException here, before the state machine or loader is
        // created.
        adRequest.getClass();
        this.state = new AdStateMachine("FullScreenAd");
        // requireNonNull throws if the context has no application context.
        this.loader = new AdLoader2(
                Objects.requireNonNull(context.getApplicationContext()),
                adRequest
        );
    }
}
