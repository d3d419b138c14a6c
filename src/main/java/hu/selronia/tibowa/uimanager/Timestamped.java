package hu.selronia.tibowa.uimanager;

import java.time.Clock;
import java.time.Instant;

/**
 * Simple class to wrap an object with a timestamp.
 */
public final class Timestamped {
    public final Object payload;
    public final Instant timestamp;

    public Timestamped(Object payload) {
        this.payload = payload;
        // The time is read once from the system UTC clock at construction.
        timestamp = Clock.systemUTC().instant();
    }
}
