/*
 * Reads stored campaign frequency records, each kept as a JSON string in the campaign-frequency
 * preferences store. getAllFrequencies gathers every string entry into one JSONObject under its
 * stored key, logging and leaving out entries that do not parse. getFrequency looks up the record
 * for this instance's campaign id. It returns null when that record is missing, empty or
 * unparsable.
 */
package com.appodeal.ads.utils.campaign_frequency;

import android.text.TextUtils;

import com.appodeal.ads.storage.CacheStorage;
import com.appodeal.ads.storage.PrefsStorage;
import com.appodeal.ads.storage.StorageType;
import com.appodeal.ads.utils.Log;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.json.JSONObject;

public final class CampaignFrequency {
    public static final CacheStorage storage = CacheStorage.INSTANCE;
    public final String campaignId;

    public CampaignFrequency(String campaignId) {
        this.campaignId = campaignId;
    }

    public static JSONObject getAllFrequencies() {
        PrefsStorage prefsStorage = storage.prefs;
        StorageType type = StorageType.CampaignFrequency;
        // The store may hold values of other types; only strings survive the filter below.
        Map<String, ?> all = prefsStorage.storage_preferences(type).getAll();
        all.getClass();
        ArrayList arrayList = new ArrayList();
        // Only string values are stored frequency records.
        for (Map.Entry entry : all.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            String stringValue = (String) (value instanceof String ? value : null);
            Pair pair = stringValue != null ? new Pair(key, value) : null;
            if (pair != null) arrayList.add(pair);
        }
        Map map = MapsKt.toMap(arrayList);
        JSONObject result = new JSONObject();
        for (Map.Entry mapEntry : (Set<Map.Entry>) map.entrySet()) {
            try {
                // A value that is not a JSON object, such as "abc" or "[1,2]", throws here; it is
                // logged and omitted while the other entries are still returned.
                result.put((String) mapEntry.getKey(), new JSONObject((String) mapEntry.getValue()));
            } catch (Exception e) {
                Log.log(e);
            }
        }
        return result;
    }

    public final JSONObject getFrequency() {
        CacheStorage cacheStorage = storage;
        cacheStorage.getClass();
        String id = this.campaignId;
        id.getClass();
        PrefsStorage prefsStorage = cacheStorage.prefs;
        StorageType type = StorageType.CampaignFrequency;
        String string = prefsStorage.storage_preferences(type).getString(id, null);
        // Covers both a missing key, which yields the null default, and an empty stored string.
        if (TextUtils.isEmpty(string)) return null;
        try {
            return new JSONObject(string);
        } catch (Exception e) {
            Log.log(e);
            return null;
        }
    }
}
