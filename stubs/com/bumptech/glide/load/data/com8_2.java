/* Stand-in for a bundled Glide internal (machine-made name); called members only. */
package com.bumptech.glide.load.data;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.InputStream;

import imaging.BufferedStream;

/** Rewinds an image stream: b is the buffered stream over the source, marked at its start. */
public final class com8_2 {
    private static final int MARK_LIMIT = 5242880;
    public final BufferedStream b;

    public com8_2(InputStream source, ArrayPool arrayPool) {
        b = new BufferedStream(source);
        b.mark(MARK_LIMIT);
    }
}
