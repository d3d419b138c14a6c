/* Stand-in for a bundled Sentry internal (machine-made name); called members only. */
package io.sentry.android.core;

import java.util.concurrent.atomic.AtomicBoolean;

/** The app-not-responding watchdog's state: when the main thread last ticked (h), whether it was reported (i). */
public class com2_2 {
    public volatile long h;
    public final AtomicBoolean i = new AtomicBoolean();
}
