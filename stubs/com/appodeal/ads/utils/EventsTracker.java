/* Stand-in for the Appodeal SDK: no ad server here; caches stay empty, nothing is ever loaded or shown.
 * Its event tracker (called members only): no ad is shown, so no event is ever stored and every count is 0. */
package com.appodeal.ads.utils;

import com.appodeal.ads.modules.common.internal.adtype.AdType;

public final class EventsTracker
{
    private static final EventsTracker INSTANCE = new EventsTracker();

    public enum EventType
    {
        Impression
    }

    /** Told when an event is stored. */
    public interface EventsListener
    {
        void onImpressionStored(AdType adType, String priceFloor);
    }

    private EventsTracker()
    {
    }

    public static EventsTracker get()
    {
        return INSTANCE;
    }

    /** The number of stored events of this type for these ad types. */
    public int getEventCount(EventType type, AdType... adTypes)
    {
        return 0;
    }
}
