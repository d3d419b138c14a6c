package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Playback state of a VAST ad and its companions, as a flow, and the way back to the start.
 */
public interface CompanionController {
    StateFlow getStateFlow();

    void reset();
}
