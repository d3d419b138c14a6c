package com.bumptech.glide;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Static helpers the minifier merged into one class under this name; only the members the built
 * code calls are here.
 */
public final class com5_2 {
    private com5_2() {
    }

    /**
     * Downloads the resource at url into out and closes both streams, also when the copy fails.
     */
    public static void package__2(OutputStream out, String url) throws IOException {
        try (OutputStream target = out; InputStream in = new URL(url).openStream()) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                target.write(buffer, 0, read);
            }
        }
    }

    /**
     * Runs the task on the main thread: now when already on it, else queued.
     */
    public static void static_(Runnable task) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            task.run();
        } else {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(task);
        }
    }
}
