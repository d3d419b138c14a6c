/*
 * Coroutine body that writes the combined EventsTracker impression count for banner, interstitial
 * and rewarded ads into Unity Ads mediation metadata, as the missed impression ordinal. create and
 * invoke both make a new instance sharing the same context, and invoke runs invokeSuspend
 * synchronously on Unit instead of suspending.
 */
package com.appodeal.ads.adapters.unityads;

import android.content.Context;

import com.appodeal.ads.modules.common.internal.adtype.AdType;
import com.appodeal.ads.utils.EventsTracker;
import com.unity3d.ads.metadata.MediationMetaData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Stores the impression count as the Unity Ads missed impression ordinal.
public final class MissedImpressionOrdinalCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public MissedImpressionOrdinalCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MissedImpressionOrdinalCoroutine(context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Continuation continuation = (Continuation) completion;
        // The scope argument is unused, and Unit is always returned.
        MissedImpressionOrdinalCoroutine coroutine = new MissedImpressionOrdinalCoroutine(context, continuation);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before any metadata is touched.
        ResultKt.throwOnFailure(result);
        MediationMetaData metaData = new MediationMetaData(context);
        // The counts of the three ad types are added into one number.
        metaData.setMissedImpressionOrdinal(EventsTracker.get()
                .getEventCount(EventsTracker.EventType.Impression, AdType.Banner, AdType.Interstitial, AdType.Rewarded));
        // Without this commit, the missed ordinal set above would not be stored.
        metaData.commit();
        return Unit.INSTANCE;
    }
}
