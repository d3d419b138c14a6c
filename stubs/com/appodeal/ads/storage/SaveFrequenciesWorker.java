/* Stand-in for an Appodeal SDK internal (not in the tree): replaces the stored campaign frequencies with the given set; called members only. */
package com.appodeal.ads.storage;

import android.content.SharedPreferences;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class SaveFrequenciesWorker implements Function2<Object, Object, Object>
{
    private final PrefsStorage storage;
    private final JSONObject frequencies;

    public SaveFrequenciesWorker(PrefsStorage storage, JSONObject frequencies, Continuation continuation)
    {
        this.storage = storage;
        this.frequencies = frequencies;
    }

    @Override
    public Object invoke(Object scope, Object continuation)
    {
        SharedPreferences.Editor editor = storage.storage_preferences(StorageType.CampaignFrequency).edit().clear();
        Iterator<String> keys = frequencies.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            editor.putString(key, frequencies.opt(key).toString());
        }
        editor.apply();
        return Unit.INSTANCE;
    }
}
