/*
 * Reads the stored consent for one PrivacyStandard as a coroutine body and returns a JSONObject or
 * null. It logs the standard's name, then builds an object from the cache using the standard's key
 * and returns it only if it has at least one entry.
 */
package com.appodeal.consent.cache;

import com.appodeal.ads.ext.JsonObjectBuilderKt;

import functions.FunctionDeclaration2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import logging.Logger2;

import org.json.JSONObject;

public final class IabConsentReader extends app.coroutine.ContinuationLambdaImpl implements Function2<Object, Object, Object> {
    public final PrivacyCache cache;
    public final PrivacyStandard standard;

    public IabConsentReader(PrivacyStandard privacyStandard, PrivacyCache privacyCache, Continuation continuation) {
        super(2, continuation);
        this.standard = privacyStandard;
        this.cache = privacyCache;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new IabConsentReader(this.standard, this.cache, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The CoroutineScope argument goes only through create, which ignores it, so each run uses
        // the captured standard and cache.
        return ((IabConsentReader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        Logger2.log("[PrivacyPreferences] - getIabConsent: ".concat(this.standard.name));
        String key = this.standard.key;
        JSONObject consent = null;
        // A standard with a null key, such as APD_V1, skips the cache and yields null.
        if (key != null) {
            JSONObject json = JsonObjectBuilderKt.jsonObject(new FunctionDeclaration2(18, this.cache, key));
            // An empty object is turned into null, so callers get either null or a non-empty
            // JSONObject.
            if (json.length() > 0) {
                consent = json;
            }
        }
        return consent;
    }
}
