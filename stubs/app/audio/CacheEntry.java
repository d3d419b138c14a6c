/* Stand-in for a Media3 audio class the tree names CacheEntry: per entry, time spent and the owner holding the session (b);
   for the class, the shared release executor with its users' count, guarded by LOCK. */
package app.audio;

import java.util.concurrent.ExecutorService;

public final class CacheEntry {
    public static final Object LOCK = new Object();
    public static int refCount;
    public static ExecutorService executor;

    public long elapsedMillis;
    public final Owner owner;

    public CacheEntry(Object session) {
        this.owner = new Owner(session);
    }

    public static final class Owner {
        public final Object b;

        public Owner(Object b) {
            this.b = b;
        }
    }
}
