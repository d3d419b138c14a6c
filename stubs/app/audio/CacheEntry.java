/* Stand-in for Media3's session timer entry: time spent and the owner holding the session (b). */
package app.audio;

public final class CacheEntry {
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
