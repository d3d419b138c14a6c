/*
 * Holds the settings of one campaign frequency rule together with a reader for that campaign's
 * stored record, and provides static maintenance of all stored records. cleanUp loads every
 * record, trims the timestamp lists in place, and then launches two coroutines in the storage
 * scope. One saves the trimmed records and the other runs a cleanup with the current time. Errors
 * during loading or launching are logged rather than thrown.
 */
package com.appodeal.ads.utils.campaign_frequency;

import com.appodeal.ads.storage.CacheStorage;
import com.appodeal.ads.storage.CleanupWorker;
import com.appodeal.ads.storage.PrefsStorage;
import com.appodeal.ads.storage.SaveFrequenciesWorker;
import com.appodeal.ads.utils.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.Lazy;


public final class CampaignFrequencyRule {
    public static final HashMap cache = new HashMap<>();
    public final String name;
    public final String campaignId;
    public final String placement;
    public final int impressionCap;
    public final int clickCap;
    public final int viewCap;
    public final int clickWindow;
    public final int windowSize;
    public final boolean enabled;
    public final boolean capped;
    public final CampaignFrequency frequency;

    public CampaignFrequencyRule(String name, String campaignId, String placement, int impressionCap, int clickCap, int viewCap, int clickWindow, int windowSize, boolean enabled, boolean capped) {
        this.name = name;
        this.campaignId = campaignId;
        this.placement = placement;
        this.impressionCap = impressionCap;
        this.clickCap = clickCap;
        this.viewCap = viewCap;
        this.clickWindow = clickWindow;
        this.windowSize = windowSize;
        this.enabled = enabled;
        this.capped = capped;
        // Each rule reads the stored record keyed by its own campaign id.
        this.frequency = new CampaignFrequency(campaignId);
    }

    // Keeps at most the 20 newest timestamps (in minutes) per entry and drops those older than 30 days.
    public static void trimOldTimestamps(JSONObject frequencies) {
        Iterator keys = frequencies.keys();
        while (keys.hasNext()) {
            try {
                String key = (String) keys.next();
                // getString yields the nested object's text, so this parses a copy; the trimmed
                // copy replaces the original only through the put below.
                JSONObject entries = new JSONObject(frequencies.getString(key));
                Iterator entryKeys = entries.keys();
                while (entryKeys.hasNext()) {
                    String entryKey = (String) entryKeys.next();
                    JSONArray jsonArray = entries.getJSONArray(entryKey);
                    ArrayList arrayList = new ArrayList();
                    // A non-numeric item makes getInt throw, which skips to the outer catch and
                    // leaves this whole top-level key unchanged.
                    for (int i = 0; i < jsonArray.length(); i++)
                        arrayList.add(Integer.valueOf(jsonArray.getInt(i)));
                    Collections.sort(arrayList);
                    // After the ascending sort these are the newest 20: with 25 values the view
                    // covers indexes 5 to 24, and with 7 it covers all of them.
                    List subList = arrayList.subList(Math.max(arrayList.size() - 20, 0), arrayList.size());
                    // Current time in whole minutes since the epoch, the same unit as the stored
                    // values.
                    long currentTimeMillis = (System.currentTimeMillis() / 1000) / 60;
                    Iterator it = subList.iterator();
                    while (it.hasNext()) {
                        // The cutoff is now minus 43,200 minutes. At minute 30,000,000 the cutoff
                        // is 29,956,800, so 29,950,000 is removed and 29,980,000 kept; removal
                        // through the view also removes it from the backing list.
                        if (((double) ((Integer) it.next()).intValue()) < ((double) currentTimeMillis) - (((double) 30) * 1440.0d))
                            it.remove();
                    }
                    // An entry left with no timestamps is removed instead of being saved as an
                    // empty array.
                    if (subList.size() > 0) entries.put(entryKey, new JSONArray(subList));
                    else entryKeys.remove();
                }
                // A top-level key whose entries all emptied is dropped too, so it is not written
                // back.
                if (entries.length() > 0) frequencies.put(key, entries);
                else keys.remove();
            } catch (Exception e) {
                Log.log(e);
            }
        }
    }

    public static void cleanUp() {
        try {
            JSONObject allFrequencies = CampaignFrequency.getAllFrequencies();
            trimOldTimestamps(allFrequencies);
            CacheStorage cacheStorage = CampaignFrequency.storage;
            cacheStorage.getClass();
            PrefsStorage prefsStorage = cacheStorage.prefs;
            prefsStorage.getClass();
            Lazy lazy = prefsStorage.scope;
            // Neither launch waits for the other, so this method does not fix the order in which
            // saving and cleanup run.
            BuildersKt.launch((CoroutineScope) lazy.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveFrequenciesWorker(prefsStorage, allFrequencies, null));
            long currentTimeMillis = System.currentTimeMillis();
            BuildersKt.launch((CoroutineScope) lazy.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CleanupWorker(prefsStorage, currentTimeMillis, null));
        } catch (Exception e) {
            Log.log(e);
        }
    }
}
