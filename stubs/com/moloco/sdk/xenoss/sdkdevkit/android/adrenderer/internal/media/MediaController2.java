/* Stand-in for the Moloco SDK's media cache controller (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import codec.BrowserContext;

/** The media configuration, HTTP client, player and context the media cache works with. */
public final class MediaController2 {
    public final MediaConfig config;
    public final MediaHttpClient httpClient;
    public final MediaPlayer2 player;
    public final BrowserContext browserContext;

    public MediaController2(MediaConfig config, MediaHttpClient httpClient, MediaPlayer2 player, BrowserContext browserContext) {
        this.config = config;
        this.httpClient = httpClient;
        this.player = player;
        this.browserContext = browserContext;
    }
}
