/* Stand-in for a bundled Sentry internal (machine-made name: its cache file helpers); called members only. */
package io.sentry.cache;

import io.sentry.u5;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class com2_2 {
    private com2_2() {
    }

    /**
     * Writes value (as its text) to dirName/fileName under the options' cache directory, replacing the file;
     * nothing is written without a cache directory, and a failed write is dropped.
     */
    public static void finally_(u5 options, Object value, String dirName, String fileName) {
        if (options.cacheDirPath == null) {
            return;
        }
        File dir = new File(options.cacheDirPath, dirName);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // The cache is best effort: the next store writes the file again.
        }
    }
}
