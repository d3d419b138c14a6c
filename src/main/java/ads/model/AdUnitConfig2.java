/*
 * Immutable settings for an ad unit: a timeout, a Layout2, an optional retry limit, lists of ids,
 * urls, events and trackers, and cache and header maps. Each collection is stored as the reference
 * passed in.
 */
package ads.model;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdUnitConfig2
{
    public final int timeout;
    public final ads.model.Layout2 layout;
    /**
     * Boxed Integer, so it may be null; readers must check before unboxing.
     */
    public final Integer maxRetries;
    public final List ids;
    public final List urls;
    public final List events;
    public final Map cache;
    public final Map headers;
    public final List trackers;
    
    public AdUnitConfig2(final int timeout, final ads.model.Layout2 layout, final Integer maxRetries, final ArrayList ids, final ArrayList urls, final ArrayList events, final HashMap cache, final HashMap params, final EnumMap headers, final ArrayList trackers) {
        this.timeout = timeout;
        this.layout = layout;
        this.maxRetries = maxRetries;
        this.ids = ids;
        this.urls = urls;
        this.events = events;
        this.cache = cache;
        this.headers = headers;
        this.trackers = trackers;
    }
}
