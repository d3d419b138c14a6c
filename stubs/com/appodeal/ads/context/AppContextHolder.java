/* Stand-in for a bundled Appodeal internal (the SDK's process-wide context holder); called members only. */
package com.appodeal.ads.context;

import android.app.Activity;

import com.appodeal.ads.modules.common.internal.context.ActivityProvider;

import java.lang.ref.WeakReference;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The one holder the SDK's singletons are built with: the resumed activity and the lifecycle states its observer sets. */
public final class AppContextHolder {
    public static final AppContextHolder INSTANCE = new AppContextHolder();

    /** The last resumed activity, until it is destroyed. */
    public WeakReference<Activity> activity;
    public final MutableStateFlow<WeakReference<Activity>> activityFlow = StateFlowKt.MutableStateFlow(new WeakReference<Activity>(null));
    /** The last lifecycle change; null before the first. */
    public final MutableStateFlow<ActivityProvider.State> activityStateFlow = StateFlowKt.MutableStateFlow(null);

    private AppContextHolder() {
    }
}
