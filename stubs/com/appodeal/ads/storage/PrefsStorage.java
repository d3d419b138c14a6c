/* Stand-in for an Appodeal SDK internal (not in the tree): SharedPreferences per StorageType and the scope their writes run on; called members only. */
package com.appodeal.ads.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.AppContext;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class PrefsStorage
{
    public final Lazy<CoroutineScope> scope = LazyKt.lazy(() -> CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()));

    public SharedPreferences storage_preferences(StorageType type)
    {
        return AppContext.context.getSharedPreferences("appodeal_" + type.name(), Context.MODE_PRIVATE);
    }

    /* The sessions state as last written (kept here: the tree names no keys or format for it). */
    public volatile com.appodeal.ads.utils.session.AppTimes appTimes;
    public volatile com.appodeal.ads.utils.session.SessionInfo session;
    public volatile java.util.List sessions = java.util.Collections.emptyList();

    public void saveAppTimes(com.appodeal.ads.utils.session.AppTimes appTimes)
    {
        this.appTimes = appTimes;
    }

    public void saveSession(com.appodeal.ads.utils.session.SessionInfo session)
    {
        this.session = session;
    }

    public void saveSessions(java.util.List sessions)
    {
        this.sessions = new java.util.ArrayList(sessions);
    }
}
