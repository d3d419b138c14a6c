/*
 * Caches loaded ads and records which ad each network ad unit is using. The ads list, guarded by
 * listLock, holds each ad once in ItemComparator(3) order. unitToAd, guarded by mapLock, holds its
 * keys weakly, so an entry disappears once its unit is otherwise unreachable. An ad is available
 * while it is in the list but is not a map value: acquireAd hands out the first such ad of a
 * format and maps it, and removeAd drops an ad together with every unit that points to it. Methods
 * that need both locks take listLock first.
 */
package app.ads6;

import ads4.DebugLabel;

import app.config.HttpFacade;
import app.dispatch2.LayoutInflaters;
import app.tasks2.ItemComparator;

import io.bidmachine.AdsFormat;
import io.bidmachine.NetworkAdUnit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class AdManager {
    public final DebugLabel logger;
    public final ArrayList ads;
    public final Object listLock;
    public final WeakHashMap unitToAd;
    public final Object mapLock;

    public AdManager(String str) {
        logger = new DebugLabel(LayoutInflaters.tagFor(str, "AdManager"));
        ads = new ArrayList();
        listLock = new Object();
        unitToAd = new WeakHashMap();
        mapLock = new Object();
    }

    public final void removeAdForUnit(NetworkAdUnit networkAdUnit) {
        synchronized (mapLock) {
            GamBaseAd gamBaseAd = (GamBaseAd) unitToAd.remove(networkAdUnit);
            if (gamBaseAd != null) {
                // A log record is sent only when a mapping existed; removing a unit that has no
                // mapping does nothing visible.
                HttpFacade.dispatch(logger, new ActivityRecord(this, networkAdUnit, gamBaseAd, 1));
            }
        }
    }

    public final void releaseUnitsOf(GamBaseAd gamBaseAd) {
        synchronized (mapLock) {
            // Keys are gathered first and removed afterwards, because removing from the map while
            // iterating its entry set would throw ConcurrentModificationException.
            ArrayList arrayList = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) unitToAd.entrySet()) {
                if (((GamBaseAd) entry.getValue()).equals(gamBaseAd)) {
                    arrayList.add((NetworkAdUnit) entry.getKey());
                }
            }
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                removeAdForUnit((NetworkAdUnit) it.next());
            }
        }
    }

    public final GamBaseAd findAvailableAd(AdsFormat adsFormat) {
        synchronized (listLock) {
            Iterator it = ads.iterator();
            while (it.hasNext()) {
                GamBaseAd gamBaseAd = (GamBaseAd) it.next();
                // Formats are compared by identity; the first unmapped match in sorted order is
                // returned.
                if (gamBaseAd.format == adsFormat && !isAdMapped(gamBaseAd)) {
                    return gamBaseAd;
                }
            }
            return null;
        }
    }

    public final int countAdsOfFormat(AdsFormat adsFormat) {
        int i = 0;
        synchronized (listLock) {
            Iterator it = ads.iterator();
            while (it.hasNext()) {
                if (((GamBaseAd) it.next()).format == adsFormat) {
                    i++;
                }
            }
        }
        return i;
    }

    public final GamBaseAd getAdForUnit(NetworkAdUnit networkAdUnit) {
        GamBaseAd gamBaseAd;
        synchronized (mapLock) {
            gamBaseAd = (GamBaseAd) unitToAd.get(networkAdUnit);
        }
        return gamBaseAd;
    }

    public final void putAdForUnit(NetworkAdUnit networkAdUnit, GamBaseAd gamBaseAd) {
        synchronized (mapLock) {
            // The log record is dispatched before the put, and the put replaces any ad already
            // mapped to this unit.
            HttpFacade.dispatch(logger, new ActivityRecord(this, networkAdUnit, gamBaseAd, 0));
            unitToAd.put(networkAdUnit, gamBaseAd);
        }
    }

    public final GamBaseAd acquireAd(NetworkAdUnit networkAdUnit, AdsFormat adsFormat) {
        // Holding listLock across both the search and the mapping stops two acquireAd calls from
        // claiming the same ad.
        synchronized (listLock) {
            GamBaseAd findAvailableAd = findAvailableAd(adsFormat);
            if (findAvailableAd == null) {
                return null;
            }
            putAdForUnit(networkAdUnit, findAvailableAd);
            return findAvailableAd;
        }
    }

    public final void addAdToCache(GamBaseAd gamBaseAd) {
        synchronized (listLock) {
            // Duplicates, judged by equals, are ignored; the list is re-sorted after every insert
            // so that searches see comparator order.
            if (!ads.contains(gamBaseAd)) {
                ads.add(gamBaseAd);
                Collections.sort(ads, new ItemComparator(3));
                HttpFacade.dispatch(logger, new AdLogMessage(this, gamBaseAd, 1));
            }
        }
    }

    public final int countMappedAds(AdsFormat adsFormat) {
        int i = 0;
        synchronized (mapLock) {
            Iterator it = unitToAd.values().iterator();
            while (it.hasNext()) {
                if (((GamBaseAd) it.next()).format == adsFormat) {
                    i++;
                }
            }
        }
        return i;
    }

    public final boolean isAdMapped(GamBaseAd gamBaseAd) {
        boolean containsValue;
        synchronized (mapLock) {
            // containsValue scans every entry, so this check takes time linear in the number of
            // mapped units.
            containsValue = unitToAd.containsValue(gamBaseAd);
        }
        return containsValue;
    }

    public final GamBaseAd findLastUnmappedAd(AdsFormat adsFormat) {
        synchronized (listLock) {
            // Scans from the end, returning the last unmapped ad of the format in sorted order,
            // which is the opposite end from findAvailableAd.
            for (int size = ads.size() - 1; size >= 0; size--) {
                GamBaseAd gamBaseAd = (GamBaseAd) ads.get(size);
                if (gamBaseAd.format == adsFormat && !isAdMapped(gamBaseAd)) {
                    return gamBaseAd;
                }
            }
            return null;
        }
    }

    public final boolean removeAd(GamBaseAd gamBaseAd) {
        boolean remove;
        synchronized (listLock) {
            remove = ads.remove(gamBaseAd);
            if (remove) {
                HttpFacade.dispatch(logger, new AdLogMessage(this, gamBaseAd, 0));
            }
            // Unit mappings are released even when the ad was not in the list.
            releaseUnitsOf(gamBaseAd);
        }
        return remove;
    }
}
