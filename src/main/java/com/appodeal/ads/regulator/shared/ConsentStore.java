/*
 * Keeps consent strings and a JSON snapshot built from SharedPreferences. readString reads one key
 * and turns absence or any read error into null. buildJson runs a JsonFieldWriter over the
 * preferences and stores the resulting object, or null if building fails.
 */
package com.appodeal.ads.regulator.shared;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.SharedPreferences;

import com.appodeal.ads.adapters.bidon.ext.JsonFieldWriter;
import com.appodeal.ads.ext.JsonObjectBuilderKt;
import com.appodeal.ads.nativead.NativeAdFactory;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import result.Result;

public final class ConsentStore {

    public String gppString;

    public String additionalConsent;

    public String tcfString;

    public String usPrivacyString;

    public JSONObject json;

    public final Lazy lazyHolder = LazyKt.lazy(new NativeAdFactory(this, 3));

    public final AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Returns null when the key is missing and also when reading throws, for example when the
     * stored value is not a String.
     */
    public static String readString(ConsentStore consentStore, SharedPreferences prefs, String key) {
        try {
            return prefs.contains(key) ? prefs.getString(key, null) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public final void buildJson(SharedPreferences prefs) {
        Object result;
        try {
            // The writer receives both this store and the preferences, so the JSON it builds can
            // draw on either.
            result = JsonObjectBuilderKt.jsonObject(new JsonFieldWriter(19, this, prefs));
        } catch (Throwable th) {
            result = kotlin.ResultKt.createFailure(th);
        }
        // Any throwable from the builder leaves json null instead of propagating, and an earlier
        // snapshot is overwritten either way.
        this.json = (JSONObject) (result instanceof kotlin.Result.Failure ? null : result);
    }
}
