/* Stand-in for a bundled Media3 internal (a load's facts, named so in the tree; also named app.media.ResourceType):
   the source of load ids, one counter for the process; called members only. */
package app.media;

import java.util.concurrent.atomic.AtomicLong;

public final class LoadInfo {
    public static final AtomicLong nextId = new AtomicLong();
}
