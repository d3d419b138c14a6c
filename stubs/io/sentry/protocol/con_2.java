/* Stand-in for a bundled Sentry internal (machine-made name: an event or replay id); called members only. */
package io.sentry.protocol;

import java.util.UUID;

/** An id: 32 hex digits without dashes; b is the empty id (all zeros). */
public final class con_2 {
    public static final con_2 b = new con_2(new UUID(0L, 0L));

    private final String id;

    public con_2(String id) {
        this.id = id.replace("-", "").toLowerCase(java.util.Locale.ROOT);
        if (this.id.length() != 32) {
            throw new IllegalArgumentException("not an id of 32 hex digits: " + id);
        }
    }

    public con_2(UUID uuid) {
        this(uuid.toString());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof con_2 && id.equals(((con_2) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
