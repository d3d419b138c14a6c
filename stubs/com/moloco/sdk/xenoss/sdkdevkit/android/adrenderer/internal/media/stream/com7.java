/* Stand-in for a bundled Moloco SDK internal (a media stream's state, machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

import java.io.File;

/** The media file being written and its progress, as the stream hands it to its collector. */
public final class com7 {
    public final File file;
    public final com8_2 progress;

    public com7(File file, com8_2 progress) {
        this.file = file;
        this.progress = progress;
    }
}
