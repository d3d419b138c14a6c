/*
 * Prepared video asset pairing its VideoInfo description with the VastRenderer supplied for it,
 * both fixed at construction.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.VastRenderer;

public final class VideoAsset extends AssetHolder {

    public final VastRenderer renderer;

    public VideoAsset(VideoInfo videoInfo, VastRenderer renderer) {
        super(videoInfo);
        this.renderer = renderer;
    }
}
