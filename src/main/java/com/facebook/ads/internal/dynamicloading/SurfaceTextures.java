/*
 * createSurfaceTexture returns a SurfaceTexture that starts detached from any GL texture, with
 * single-buffer mode off.
 */
package com.facebook.ads.internal.dynamicloading;

import android.graphics.SurfaceTexture;

/** Creates surface textures. */
public abstract class SurfaceTextures {

    /** A no-op. */
    public static void doNothing() {}

    public static SurfaceTexture createSurfaceTexture() {
        return new SurfaceTexture(false);
    }
}
