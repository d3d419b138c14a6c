package ads;

import com.applovin.mediation.MaxAd;

import hu.selronia.tibowa.uimanager.AdAppLovin;
import hu.selronia.tibowa.uimanager.Timestamped;

import java.time.Clock;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The shared cache of loaded native ads that no screen could show when they arrived. Each ad is
 * kept with its load time and the class of the ad host that loaded it; an ad older than an hour
 * is not handed out again but released.
 */
public final class AdCallbackDispatcher
{
    public static final Duration MAX_AGE = Duration.ofHours(1);

    public final ArrayDeque<Timestamped> queue = new ArrayDeque<>();
    private final Map<Object, Class<?>> hostOf = new IdentityHashMap<>();
    public final int capacity;

    public AdCallbackDispatcher(int capacity)
    {
        this.capacity = capacity;
    }

    public synchronized boolean isFull()
    {
        return queue.size() >= capacity;
    }

    public synchronized boolean needsRefill()
    {
        return queue.size() < capacity;
    }

    /** Keeps an ad that a host of the given class loaded; when full, the oldest is released. */
    public synchronized void store(Class<?> hostClass, Object ad)
    {
        while (queue.size() >= capacity && !queue.isEmpty())
        {
            Timestamped oldest = queue.pollFirst();
            hostOf.remove(oldest.payload);
            release(oldest);
        }
        queue.addLast(new Timestamped(ad));
        hostOf.put(ad, hostClass);
    }

    /** The oldest fresh ad of the given ad type, taken out of the cache; null if there is none. */
    public synchronized Object poll(Class<?> adType)
    {
        return take(adType, null);
    }

    /** The oldest fresh ad that a host of the given class loaded, taken out of the cache. */
    public synchronized Object placeNetwork(Class<?> hostClass)
    {
        return take(null, hostClass);
    }

    private Object take(Class<?> adType, Class<?> hostClass)
    {
        long now = Clock.systemUTC().millis();
        for (Iterator<Timestamped> it = queue.iterator(); it.hasNext(); )
        {
            Timestamped entry = it.next();
            if (now - entry.timestamp.toEpochMilli() > MAX_AGE.toMillis())
            {
                it.remove();
                hostOf.remove(entry.payload);
                release(entry);
                continue;
            }
            if ((adType != null && adType.isInstance(entry.payload))
                    || (hostClass != null && hostClass == hostOf.get(entry.payload)))
            {
                it.remove();
                hostOf.remove(entry.payload);
                return entry.payload;
            }
        }
        return null;
    }

    /** Frees what a cached ad holds, the way its network frees it. */
    public static void release(Timestamped entry)
    {
        Object ad = entry.payload;
        if (ad instanceof com.google.android.gms.ads.nativead.NativeAd)
        {
            ((com.google.android.gms.ads.nativead.NativeAd) ad).destroy();
        }
        else if (ad instanceof com.appodeal.ads.NativeAd)
        {
            ((com.appodeal.ads.NativeAd) ad).destroy();
        }
        else if (ad instanceof MaxAd)
        {
            AdAppLovin.destroyAd((MaxAd) ad);
        }
    }
}
