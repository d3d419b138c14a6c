/*
 * MediaResult that carries a file.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.io.File;

public final class MediaFile extends MediaResult {
    public final File file;

    public MediaFile(File file) {
        super();
        // Rejects a null file with NullPointerException.
        file.getClass();

        this.file = file;
    }
}
