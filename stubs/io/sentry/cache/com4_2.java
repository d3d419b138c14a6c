/* Stand-in for a bundled Sentry internal (machine-made name: the envelope cache on disk); called members only. */
package io.sentry.cache;

import java.io.File;
import java.util.concurrent.CountDownLatch;

/** The disk cache; f opens once the previous session has been moved aside. */
public class com4_2 implements com5_2 {
    /** How many envelopes the cache keeps. */
    public static int j = 30;
    public final CountDownLatch f = new CountDownLatch(1);

    /** Moves the current session file to the previous-session file, replacing an older one. */
    public void throw_(File session, File previousSession) {
        if (session.exists()) {
            previousSession.delete();
            session.renameTo(previousSession);
        }
    }
}
