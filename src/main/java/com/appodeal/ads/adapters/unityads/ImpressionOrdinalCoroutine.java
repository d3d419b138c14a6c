/*
 * Coroutine body that sums the EventsTracker impression counts for banner, interstitial and
 * rewarded ads and writes the total into Unity Ads mediation metadata. create and invoke each
 * build a fresh instance that reuses the same context around the given continuation. invoke runs
 * the body straight away instead of suspending.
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

// Stores the impression count as the Unity Ads mediation ordinal.
public final class ImpressionOrdinalCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public ImpressionOrdinalCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ImpressionOrdinalCoroutine(context, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is ignored, and Unit is returned whatever invokeSuspend yields.
        Continuation continuation = (Continuation) completion;
        ImpressionOrdinalCoroutine coroutine = new ImpressionOrdinalCoroutine(context, continuation);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it, so no metadata is
        // written.
        ResultKt.throwOnFailure(result);
        MediationMetaData metaData = new MediationMetaData(context);
        metaData.setOrdinal(EventsTracker.get()
                .getEventCount(EventsTracker.EventType.Impression, AdType.Banner, AdType.Interstitial, AdType.Rewarded));
        // Commits the metadata so that the ordinal set above is passed on to Unity Ads.
        metaData.commit();
        return Unit.INSTANCE;
    }
}
