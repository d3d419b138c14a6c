package app.ads2;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;

import kotlinx.coroutines.CoroutineDispatcher;


/**
 * Bundles the context, dispatcher and fixed cache name. CacheDirectoryProvider receives this
 * instance to build fileCache.
 */
public final class CacheSettings {
    public final Context context;
    public final CoroutineDispatcher dispatcher;
    public final String cacheName;
    public final Lazy fileCache;

    public CacheSettings(Context context, CoroutineDispatcher dispatcher) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.cacheName = "managed_file_cache_v2";
        this.fileCache = LazyKt.lazy(new CacheDirectoryProvider(this));
    }
}
