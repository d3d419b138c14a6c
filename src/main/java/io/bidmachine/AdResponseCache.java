/*
 * Process-wide cache of ad responses, shared through a lazily created singleton, from which
 * requests pick responses whose parameters match. Every read and change of the response list
 * happens under one lock. Per ads type, an optional placement control sets how many responses may
 * be retained, with a default of 2. Taking a response pauses it, marks it Busy and moves it to the
 * list's end; releasing it unpauses it and drops it from the list.
 */
package io.bidmachine;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.cache.CacheMarker;
import io.bidmachine.protobuf.AdCachePlacementControl;

import app.config.HttpFacade;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AdResponseCache implements CacheMarker {

    public static volatile AdResponseCache instance;

    /**
     * Keyed by AdsType name. A missing entry, or a max retain count of 0 or less, falls back to a
     * cap of 2.
     */
    public static final ConcurrentHashMap<String, AdCachePlacementControl> controlsByAdsType = new ConcurrentHashMap<>();

    public final Object lock = new Object();
    /**
     * Guarded by lock. Order matters, since takeBestItem moves each taken response to the end.
     */
    public final ArrayList<AdResponse> items = new ArrayList<>();

    /**
     * Double-checked creation: the volatile field lets the unsynchronised first check see a fully
     * built instance, and the class lock stops two threads from both creating one.
     */
    public static AdResponseCache getInstance() {
        if (instance == null) {
            synchronized (AdResponseCache.class) {
                if (instance == null) {
                    instance = new AdResponseCache();
                }
            }
        }
        return instance;
    }

    /**
     * Returns a (price, requestId) pair for each matching response, whatever its state or pause
     * flag; the list is empty when nothing matches.
     */
    @NonNull
    public final ArrayList<Pair<Double, String>> getPrices(@NonNull AdRequestParameters requestParams) {
        synchronized (lock) {
            ArrayList<Pair<Double, String>> prices = new ArrayList<>();
            for (AdResponse item : items) {
                if (!requestParams.isParametersMatched(item.adRequestParams)) {
                    continue;
                }
                prices.add(new Pair<>(item.bidInfo.price, item.requestId));
            }
            return prices;
        }
    }

    /**
     * Lists Idle matching responses without checking the pause flag, sorts them with com8_2(21)
     * and keeps only the first maxRetainCount. Example: five ready items and no control for the
     * type give a cap of 2, so the first two after sorting come back as a subList view of a new
     * local list.
     */
    @NonNull
    public final List<AdResponse> getReadyItems(@NonNull AdRequestParameters requestParams) {
        synchronized (lock) {
            ArrayList<AdResponse> readyItems = new ArrayList<>();
            for (AdResponse item : items) {
                if (item.getState() == AdResponseState.Idle && requestParams.isParametersMatched(item.adRequestParams)) {
                    readyItems.add(item);
                }
            }

            if (!readyItems.isEmpty()) {
                Collections.sort(readyItems, new androidx.coordinatorlayout.widget.com8_2(21));
                String adsType = requestParams.getAdsType().getName();
                AdCachePlacementControl control = controlsByAdsType.get(adsType);
                int maxRetainCount = control != null ? control.getMaxRetainCount() : 0;
                if (maxRetainCount <= 0) {
                    maxRetainCount = 2;
                }
                int count = Math.min(maxRetainCount, readyItems.size());
                return readyItems.subList(0, count);
            }
            return readyItems;
        }
    }

    /**
     * Picks the highest-priced Idle, unpaused, matching response. It returns null if there is
     * none, or if the best price fails the price floor; in that case nothing is paused or moved,
     * though a Busy item reset during the scan stays reset.
     */
    @Nullable
    public final AdResponse takeBestItem(@NonNull AdRequestParameters requestParams) {
        AdResponse bestItem = null;
        synchronized (lock) {
            String adsType = requestParams.getAdsType().getName();
            AdCachePlacementControl control = controlsByAdsType.get(adsType);
            int maxRetainCount = control != null ? control.getMaxRetainCount() : 0;
            if (maxRetainCount <= 0) {
                maxRetainCount = 2;
            }
            int busyCount = 0;
            AdResponse oldestBusyItem = null;
            for (AdResponse item : items) {
                if (item.paused.get())
                    continue;
                if (!requestParams.isParametersMatched(item.adRequestParams))
                    continue;

                if (item.getState() == AdResponseState.Idle) {
                    // Strict > keeps the earliest listed item among Idle items of equal price.
                    if (bestItem == null || item.bidInfo.price > bestItem.bidInfo.price) {
                        bestItem = item;
                    }
                } else if (item.getState() == AdResponseState.Busy) {
                    busyCount++;
                    if (oldestBusyItem == null) {
                        oldestBusyItem = item;
                    }
                    // Once matching Busy items reach the cap, the first Busy item seen is expired,
                    // cleared and made Idle, and it replaces the best unless it is cheaper.
                    // Example: cap 2, list Busy A at 1.0, Idle B at 0.5, Busy C at 2.0. C brings
                    // the count to 2, A is reset, and since 1.0 >= 0.5, A is returned.
                    if (busyCount >= maxRetainCount) {
                        oldestBusyItem.expireRequests(null);
                        oldestBusyItem.clearRequests();
                        oldestBusyItem.setState(AdResponseState.Idle);
                        if (bestItem == null || oldestBusyItem.bidInfo.price >= bestItem.bidInfo.price) {
                            bestItem = oldestBusyItem;
                        }
                    }
                }
            }
            if (bestItem == null || !requestParams.isPricePassedByPriceFloor(bestItem.bidInfo.price)) {
                return null;
            }
            // The pause flag hides the item from later takeBestItem scans until releaseItem clears
            // it; the Busy state also counts it against the cap.
            bestItem.setPaused(true);
            bestItem.setState(AdResponseState.Busy);
            // Move the taken item to the end of the list.
            HttpFacade.dispatch("AdResponseManager", new com4_2(bestItem, 16));
            items.remove(bestItem);
            items.add(bestItem);
        }
        return bestItem;
    }

    /**
     * Dispatches com4_2(item, 18) and unpauses the item outside the lock, then removes it from the
     * list; removing an absent item has no effect.
     */
    public final void releaseItem(@NonNull AdResponse item) {
        HttpFacade.dispatch("AdResponseManager", new com4_2(item, 18));
        item.setPaused(false);
        synchronized (lock) {
            items.remove(item);
        }
    }

}
