/* Stand-in for an Appodeal SDK internal (not in the tree): records when the campaign frequencies were last cleaned up; called members only. */
package com.appodeal.ads.storage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CleanupWorker implements Function2<Object, Object, Object>
{
    private final PrefsStorage storage;
    private final long time;

    public CleanupWorker(PrefsStorage storage, long time, Continuation continuation)
    {
        this.storage = storage;
        this.time = time;
    }

    @Override
    public Object invoke(Object scope, Object continuation)
    {
        storage.storage_preferences(StorageType.Default).edit().putLong("campaign_frequency_cleanup_time", time).apply();
        return Unit.INSTANCE;
    }
}
