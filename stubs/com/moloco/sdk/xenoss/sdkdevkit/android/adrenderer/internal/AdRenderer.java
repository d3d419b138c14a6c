/* Stand-in for the Moloco SDK's ad renderer (the SDK's core, not in the tree); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import com.moloco.sdk.internal.error.ErrorHandler;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaController2;

/** The media cache and error handler ads are rendered with (nothing renders here). */
public final class AdRenderer {
    public final MediaController2 mediaController;
    public final ErrorHandler errorHandler;

    public AdRenderer(MediaController2 mediaController, ErrorHandler errorHandler) {
        this.mediaController = mediaController;
        this.errorHandler = errorHandler;
    }
}
