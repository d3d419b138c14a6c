/* Stand-in for a bundled Media3 internal (the name the code gives it); called members only. */
package drm;

import java.util.UUID;

public final class DrmConstants {
    /** The scheme of a session that has none (the nil UUID). */
    public static final UUID SCHEME_UUID = new UUID(0L, 0L);

    private DrmConstants() {
    }
}
