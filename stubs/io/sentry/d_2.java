/* Stand-in for a bundled Sentry internal (machine-made name); called members only. */
package io.sentry;

import io.sentry.android.replay.lpt3;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Kind 1: while a replay's cache directory is listed, adds each frame file ("<timestamp>.jpg") to the
 * replay cache; it accepts no file for the listing itself.
 */
public final class d_2 implements FilenameFilter {
    private final lpt3 cache;
    private final int kind;

    public d_2(lpt3 cache, int kind) {
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        if (kind == 1 && name.endsWith(".jpg")) {
            try {
                long timestamp = Long.parseLong(name.substring(0, name.length() - 4));
                cache.addFrame(new File(dir, name), timestamp);
            } catch (NumberFormatException e) {
                // Not a frame file.
            }
        }
        return false;
    }
}
