/*
 * Resolves which advertising profile to publish and runs as a coroutine body with a CoroutineScope
 * receiver. It first marks AdvertisingInfo.profileState as LOADING, then scans
 * AdvertisingInfo.profiles in order for a usable one. It finally replaces the state with a
 * ResolvedProfile, wrapping either the found profile or the default profile built from the
 * context. Observers of profileState thus see LOADING followed by a ResolvedProfile.
 */
package com.appodeal.advertising;

import android.content.Context;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProfileResolver extends app.coroutine.ContinuationLambdaImpl implements Function2<Object, Object, Object> {
    public final Context context;

    public ProfileResolver(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ProfileResolver(this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument only passes through create, which ignores it, so each call starts a
        // fresh instance bound to the same context.
        return ((ProfileResolver) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AdvertisingInfo.AdvertisingProfile advertisingProfile;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // LOADING is published before the scan, so collectors see a pending state while profile
        // checks run.
        AdvertisingInfo.profileState.setValue(ProfileState.LOADING);
        MutableStateFlow mutableStateFlow = AdvertisingInfo.profileState;
        Context context = this.context;
        Iterator it = AdvertisingInfo.profiles.iterator();
        // Picks the first enabled profile whose parameters could be extracted
        while (true) {
            // When the list is exhausted, the result is null and the default profile is used
            // below. This also covers an empty list.
            if (!it.hasNext()) {
                advertisingProfile = null;
                break;
            }
            advertisingProfile = (AdvertisingInfo.AdvertisingProfile) it.next();
            try {
                // The first profile that is enabled and whose extractParams returns normally wins.
                // With profiles [A disabled, B throwing, C enabled], C is chosen.
                if (advertisingProfile.isEnabled$advertising_release(context)) {
                    advertisingProfile.extractParams$advertising_release(context);
                    break;
                }
            } catch (Throwable ignored) {
                // a failing profile is skipped
            }
        }
        AdvertisingInfo.AdvertisingProfile foundProfile = advertisingProfile;
        ResolvedProfile resolvedProfile;
        if (foundProfile != null) {
            resolvedProfile = new ResolvedProfile(foundProfile);
        } else {
            resolvedProfile = new ResolvedProfile(AdvertisingInfo._access$getDefaultProfile(AdvertisingInfo.INSTANCE, this.context));
        }
        // The final state is always a ResolvedProfile, so a profile is published even when none of
        // the listed ones qualify.
        mutableStateFlow.setValue(resolvedProfile);
        return Unit.INSTANCE;
    }
}
