/* Stand-in for a bundled Moloco SDK internal (a media stream's download progress, machine-made name); called members only. */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

/** How much of the media file is written, of how much (0 while unknown). */
public final class com8_2 {
    public final long written;
    public final long total;

    public com8_2(long written, long total) {
        this.written = written;
        this.total = total;
    }
}
