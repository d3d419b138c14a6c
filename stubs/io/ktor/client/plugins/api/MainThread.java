/* Stand-in for a bundled Compose runtime internal (machine-made name); called members only. */
package io.ktor.client.plugins.api;

import android.os.Looper;

/** The id of the main thread. */
public final class MainThread {
    public static final long ID = Looper.getMainLooper().getThread().getId();

    private MainThread() {
    }
}
