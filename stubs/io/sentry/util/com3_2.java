/* Stand-in for a bundled Sentry internal (machine-made name: its file helpers); called members only. */
package io.sentry.util;

import java.io.File;

public final class com3_2 {
    private com3_2() {
    }

    /** Deletes file, and a directory with all it holds; true when it is gone. */
    public static boolean throws_(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                throws_(child);
            }
        }
        return file.delete();
    }
}
